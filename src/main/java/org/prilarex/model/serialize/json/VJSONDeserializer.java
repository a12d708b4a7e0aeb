/*
 * A hand-written recursive parser that turns a JSON-like string into an IVModel by passing each
 * field to the target's assignField. The parser state (input, position, key builder and one
 * reusable getter) sits in fields set by deserialize, so one instance parses one input at a time.
 * startDecode picks object or array; getNextValue recurses into nested containers through the
 * parent's createModel; readLiteral types bare tokens. It accepts more than strict JSON: single
 * quotes, ';' as a separator and literals in any letter case. Null values are dropped.
 */
package org.prilarex.model.serialize.json;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseArrayModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VFieldGetter;
import org.prilarex.model.serialize.IVDeserializer;
import org.prilarex.utils.base.VBaseValue;
import org.prilarex.utils.base.VStringBuilder;

/**
 * Deserializer for VModel, deserialize the json-string source to the target model
 */
public class VJSONDeserializer implements IVDeserializer {
	private String mInput;
	private VStringBuilder mKeyBuilder;
	/**
	 * Reused for every field, so targets must clone it if they keep it, as the base models do.
	 */
	private IVFieldGetter mFieldGetter;
	private int mPos, mLen;

	
	@Override
	public IVModel deserialize(String input) {
		return deserialize(input, null);
	}

	@Override
	public IVModel deserialize(String input, IVModel target) {
		mInput = input;
		mPos = 0;
		mLen = input.length();
		mKeyBuilder = new VStringBuilder();
		mFieldGetter = new VFieldGetter();

		return startDecode(target);
	}

	private IVModel startDecode(IVModel target) {
		IVModel model = null;
		int n = getNextChar();

		if (n == '{') {
			// With no target, a VBaseObjectModel or VBaseArrayModel is created.
			model = decodeObject(target == null ? new VBaseObjectModel() : target);
		} else if (n == '[') {
			model = decodeArray(target == null ? new VBaseArrayModel() : target);
		} else {
			throw syntaxError("start char must be '{' or '['");
		}

		return model;
	}

	private IVModel decodeObject(IVModel target) {
		int c = getNextChar();

		if (c == '}') {
			// just return
		} else {
			if (c != -1) {
				// Steps back so getNextKey sees this character again; at end of input there is no
				// step back, and getNextKey then throws "key must be String".
				mPos--;
			}

			for (; ;) {
				getNextKey();

				// The hash is read before clear() empties the builder for the next key.
				int keyCode = mKeyBuilder.getHashCode();
				String key = mKeyBuilder.toString();
				mKeyBuilder.clear();

				c = getNextChar();

				if (c != ':') {
					throw syntaxError("Expected ':' after key");
				}

				Object obj = getNextValue(keyCode, target);
				
				// A null literal yields null, so that key is skipped rather than assigned.
				if (obj != null) {
					mFieldGetter.reset(false, keyCode, key, obj);

					target.assignField(mFieldGetter);
				}

				c = getNextChar();

				// ';' and ',' both separate fields; after a trailing separator another key is
				// expected, so {"a":1,} fails with "key must be String".
				if (c == ';' || c == ',') {

				} else if (c == '}') {
					break;
				} else {
					throw syntaxError("Unterminated object");
				}
			}
		}

		return target;
	}

	private IVModel decodeArray(IVModel target) {
		int c = getNextChar();

		if (c == ']') {
			// just return
		} else {
			if (c != -1) {
				mPos--;
			}

			// The index counts every position, nulls included, so in [1,null,3] the third value
			// still has mark 2.
			for (int index = 0; ; index++) {
				Object obj = getNextValue(index, target);
				
				if (obj != null) {
					mFieldGetter.reset(true, index, null, obj);
					
					target.assignField(mFieldGetter);
				}

				c = getNextChar();

				if (c == ';' || c == ',') {

				} else if (c == ']') {
					break;
				} else {
					throw syntaxError("Unterminated array");
				}
			}
		}

		return target;
	}

	/**
	 * Copies runs of plain characters into mKeyBuilder; at each backslash it flushes the run
	 * before it and appends the decoded character.
	 */
	private void getNextKey() {
		char quote;
		int c = getNextChar();

		if (c == '"' || c == '\'') {
			quote = (char)c;
			
			int start = mPos;
			
		    for (;;) {
		        if (mPos == mLen) {
		            throw syntaxError("Unterminated string");
		        }
		        
		        c = mInput.charAt(mPos++);
		        
		        if (c == quote) {
		        	mKeyBuilder.append(mInput, start, mPos - 1);

		        	break;
		        }
		        if (c == '\\') {
		        	if (mPos == mLen) {
		        		throw syntaxError("Unterminated escape sequence");
		        	}

		    		mKeyBuilder.append(mInput, start, mPos - 1);
		    		mKeyBuilder.append(readEscapeCharacter());
		    		
		    	    start = mPos;
		        }
		    }
		} else {
			throw syntaxError("key must be String");
		}
	}

	private Object getNextValue(int mark, IVModel target) {
		Object value;
		int c = getNextChar();

		switch (c) {
		case '"':
		case '\'':
			value = nextString((char) c);
			break;
		case '{':
			mPos--;
			// Steps back so startDecode reads the bracket again; the parent creates the child and
			// is told whether the parent itself is an array.
			value = startDecode(target.createModel(!target.isObject(), mark, true));
			break;
		case '[':
			mPos--;
			value = startDecode(target.createModel(!target.isObject(), mark, false));
			break;
		case -1:
			throw syntaxError("End of input");
		default:
			mPos--;
			value = readLiteral();
			break;
		}

		return value;
	}

	private Object readLiteral() {
		Object res;
		// The token ends at whitespace, a line break, a structural character or the end of input.
		String string = nextToInternal("{}[]/\\:,=;# \t\f");

		if (string.length() == 0) {
			throw syntaxError("Expected literal value");
		} else if ("null".equalsIgnoreCase(string)) {
			res = null;
		} else if ("true".equalsIgnoreCase(string)) {
			res = VBaseValue.packBoolean(true);
		} else if ("false".equalsIgnoreCase(string)) {
			res = VBaseValue.packBoolean(false);
		} else {
			// Without '.' it tries a long and narrows to int when it fits; 3000000000 is above
			// Integer.MAX_VALUE and stays a long. "1e5" fails parseLong and becomes a double.
			// Tokens that parse as neither become plain strings.
			if (string.indexOf('.') == -1) { // integer
				try {
					long l = Long.parseLong(string);
					
					if (l <= Integer.MAX_VALUE && l >= Integer.MIN_VALUE) {
						res = VBaseValue.packInt((int)l);
					} else {
						res = VBaseValue.packLong(l);
					}
					
					return res;
				} catch (NumberFormatException ignored) {
				}
			}

			try {
				double d = Double.parseDouble(string);
				res = VBaseValue.packDouble(d);
			} catch (NumberFormatException ignored) {
				res = new String(string);
			}
		}

		return res;
	}

	private String nextToInternal(String chars) {
		int start = mPos;
		String string;
		
		while (mPos < mLen) {
			char c = mInput.charAt(mPos);
			
			if (c == '\r' || c == '\n' || chars.indexOf(c) != -1) {
				string = mInput.substring(start, mPos);
				
				return string;
			}
			
			mPos++;
		}
		
		string = mInput.substring(start);
		
		return string;
	}

	private String nextString(char quote) {
		// The builder is created only at the first escape; a string without escapes is one
		// substring.
		StringBuilder builder = null;
		int start = mPos;
		
	    for (;;) {
	        if (mPos == mLen) {
	            throw syntaxError("Unterminated string");
	        }
	        
	        char c = mInput.charAt(mPos++);
	        
	        if (c == quote) {
	        	String temp;
	        	
	        	if (builder == null) {
	        		temp = new String(mInput.substring(start, mPos - 1));
	        	} else {
		        	builder.append(mInput, start, mPos - 1);
		        	
	    			temp = builder.toString();
	        	}

				return temp;
	        }
	        
	        if (c == '\\') {
	        	if (mPos == mLen) {
	        		throw syntaxError("Unterminated escape sequence");
	        	}
	    		if (builder == null) {
		        	builder = new StringBuilder();
	    		}
	        	
	    		builder.append(mInput, start, mPos - 1);
	    		builder.append(readEscapeCharacter());
	    		
	    	    start = mPos;
	        }
	    }
	}

	private char readEscapeCharacter() {
		char escaped = mInput.charAt(mPos++);

		switch (escaped) {
		case 'u':
			if (mPos + 4 > mLen) {
				throw syntaxError("Unterminated escape sequence");
			}
			String hex = mInput.substring(mPos, mPos + 4);
			mPos += 4;
			return (char) Integer.parseInt(hex, 16);

		case 't':
			return '\t';

		case 'b':
			return '\b';

		case 'n':
			return '\n';

		case 'r':
			return '\r';

		case 'f':
			return '\f';
		}

		return escaped;
	}

	/**
	 * Skips only space, tab, CR and LF, and returns -1 at end of input.
	 */
	private int getNextChar() {
		while (mPos < mLen) {
			int c = mInput.charAt(mPos++);

			switch (c) {
			case ' ':
			case '\t':
			case '\r':
			case '\n':
				continue;
			}

			return c;
		}

		return -1;
	}

	private RuntimeException syntaxError(String message) {
		// The message is followed directly by the whole input, with no separator, and then the
		// position.
		return new RuntimeException(message + mInput + " at char " + mPos);
	}
}
