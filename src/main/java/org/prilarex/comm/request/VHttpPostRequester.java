/*
 * Sends requests over HTTP POST in one of two forms. Without files, the request text goes
 * URL-encoded as a "req" form parameter through VHttpUtil.doPost. With files, it opens an
 * HttpURLConnection itself and writes a multipart/form-data body by hand: a "req" text part, one
 * octet-stream part per file, then the closing delimiter. In both cases the reply text goes to
 * taskFinished, and charset or IO errors map to -5003 and -5004.
 */
package org.prilarex.comm.request;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.prilarex.comm.VCommConfig;
import org.prilarex.comm.VFileData;
import org.prilarex.utils.net.VHttpUtil;

public class VHttpPostRequester extends AVRequester {
	private String mAddress;
    private static final String STR_END = "\r\n";
    private static final String STR_SHORT_HYPHENS = "--";
    private static final String STR_LONG_HYPHENS = "-----------------------------";
    private static final String STR_BOUNDARY = "7dd1cd141f0e7a";
    private static final String STR_FILE = "Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"";
    private static final String STR_TEXT = "Content-Disposition: form-data; name=\"%s\"";
	
	public VHttpPostRequester(String address)
	{
		mAddress=address;
	}
	protected void requestContext(VReqContext context) {
		if (context.hasFiles())
		{
			HttpURLConnection con=null;
			FileInputStream fis=null;
			DataOutputStream to;
			byte[] buffer;
		    int len = 0; 			
			try {
				String charset=(String)context.getConfig(VCommConfig.CHARSET);
				URL url = new URL(mAddress);
				con = (HttpURLConnection) url.openConnection(); 
				con.setDoInput(true);// 允许输入
				con.setDoOutput(true);// 允许输出 
				con.setUseCaches(false); // 不允许使用缓存
				con.setReadTimeout(((Integer)context.getConfig(VCommConfig.REQUEST_TIME_OUT))*1000);
				con.setRequestMethod("POST"); // 请求方式 
				con.setRequestProperty("Connection", "Keep-Alive");// 维持长连接 
				con.setRequestProperty("Charset", charset); 
				// The boundary named here must match the delimiter lines written below, each of
				// which is two hyphens plus this boundary; a mismatch leaves the server unable to
				// split the parts.
				con.setRequestProperty("Content-Type", "multipart/form-data; boundary=---------------------------7dd1cd141f0e7a");
				to=new DataOutputStream(con.getOutputStream());
				
	            to.write("-----------------------------7dd1cd141f0e7a\r\n".getBytes(charset));
	            // The text part's header is followed by a blank line and then the raw request
	            // text, which is not URL-encoded inside a multipart body.
	            to.write((String.format(STR_TEXT, "req")+"\r\n\r\n").getBytes(charset));
	            to.write(context.getReqStr().getBytes(charset));
	            to.write(STR_END.getBytes(charset));
	            
				// 发送文件数据
	            if (context.hasFiles())
	            {
					Iterator iter = context.getFiles().iterator(); 
					while(iter.hasNext())
					{
						// Each entry pairs the form field name (its key) with a VFileData; the
						// file's path is sent as the part's filename.
						Map.Entry entry = (Map.Entry) iter.next(); 
						VFileData fd=(VFileData)entry.getValue();
						File uploadFile = fd.getFile();
						StringBuilder partHeader = new StringBuilder(); 
						partHeader.append("-----------------------------7dd1cd141f0e7a\r\n");
						partHeader.append(String.format(STR_FILE, entry.getKey(), fd.getFile().getPath())+ STR_END);
						partHeader.append("Content-Type: application/octet-stream" + STR_END);
						partHeader.append(STR_END);
						to.write(partHeader.toString().getBytes(charset));
						
						fis = new FileInputStream(uploadFile);
						buffer = new byte[4096];
						
						// read returns -1 at end of file, and only the len bytes actually read are
						// copied, so a short final chunk adds no stale bytes from the buffer.
						while ((len = fis.read(buffer)) != -1) {
							to.write(buffer, 0, len);
						}
						// This CRLF ends the file part before the next delimiter line.
						to.writeBytes(STR_END);
						fis.close();
					}
	            }
				
	            // The final delimiter carries two trailing hyphens, which marks the end of the
	            // multipart body.
	            to.write("-----------------------------7dd1cd141f0e7a--\r\n".getBytes(charset));
				
				to.flush();
				to.close();
				// Closing the output stream finishes the request body before the reply is read
				// from the same connection.
				String resultStr = VHttpUtil.readHttpResult(con, 4096,charset);
				this.taskFinished(context, resultStr);
			} catch (UnsupportedEncodingException e) {
				this.taskFailed(context, -5003,"不支持的字符集:"+e.getMessage());
			} catch (IOException e) {
				this.taskFailed(context, -5004,"发生IO异常:"+e.getMessage());
			}
			finally{
				try {
					// This covers a file left open when a write failed partway through the copy
					// loop, and a connection left open when a part failed before the reply.
					if (fis!=null)
						fis.close();
					if (con!=null)
						con.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return;
		}
		else
		{
			try {
				String charset=(String)context.getConfig(VCommConfig.CHARSET);
				String reqStr=URLEncoder.encode(context.getReqStr(), charset);
				String respStr = VHttpUtil.readHttpResult(VHttpUtil.doPost(mAddress, "req="+reqStr, charset, ((Integer)context.getConfig(VCommConfig.REQUEST_TIME_OUT))*1000), 4096,charset);
				this.taskFinished(context, respStr);
			} catch (UnsupportedEncodingException e) {
				this.taskFailed(context, -5003,"不支持的字符集:"+e.getMessage());
			} catch (IOException e) {
				this.taskFailed(context, -5004,"发生IO异常:"+e.getMessage());
			}
		}
	}
}
