package org.prilarex.utils.reflection;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * Reflection helper
 * 
 * 
 */
public class VReflectionUtil {
	
	/**
	 * Get annotation of annotationType from represented class
	 * 
	 * @param annotationType Annotation class
	 * @param represented Annotated type
	 * @return Annotation or null
	 */
	public static Annotation getAnnotation(Class annotationType, Class represented) {
		return represented.getAnnotation(annotationType);
	}
	
	/**
	 * Get all classes in specific package which is instance of assignableFromType
	 * 
	 * @param packageName Java package name
	 * @param assignableFromType Required inheritance class
	 * @return List of classes (Class)
	 * @throws IOException
	 */
	public static List getClasses(String packageName, Class assignableFromType) throws IOException
	{
	    // Classes are found through the context class loader's resources but loaded with
	    // Class.forName, which uses this class's loader.
	    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
	    String path = packageName.replace('.', '/');
	    Enumeration resources = classLoader.getResources(path);
	    
	    List dirs = new ArrayList();
	    while (resources.hasMoreElements())
	    {
	        URL resource = (URL)resources.nextElement();
	        // URL.getFile gives the encoded URL path, decoded here (e.g. %20 to a space); only
	        // resources that are plain directories yield classes, others fail the exists check and
	        // add nothing.
	        dirs.add(new File(URI.create(resource.getFile()).getPath()));
	    }
	    List classes = new ArrayList();
	    for (Iterator it = dirs.iterator(); it.hasNext();)
	    {
	      File directory = (File)it.next();
	      classes.addAll(findClasses(directory, packageName, assignableFromType));
	    }
	    return classes;
	}
	
	private static List findClasses(File directory, String packageName, 
			 Class assignableFromType)
	{
		List classes = new ArrayList();
		// A missing path or one that cannot be listed gives an empty list, not an error.
		if (!directory.exists()) {
			return classes;
		}
	    File[] files = directory.listFiles();
	    if (files == null) {
	    	return classes;
	    }
	    
	    for (File file : files)
	    {
	    	if (file.isDirectory()) {            
	    		// Checked only when assertions are enabled with -ea.
	    		assert (!file.getName().contains("."));
	    		// Subdirectories extend the package name, e.g. "a.b" plus "c" gives "a.b.c".
	    		classes.addAll(findClasses(file, packageName + "." + file.getName(), 
	    				assignableFromType));
	    	} else if (file.getName().endsWith(".class")) {
	    		try {	    			
		    		// Drops the 6 characters of ".class", e.g. "Foo.class" becomes "Foo".
		    		// Class.forName also initializes the class.
		    		Class clazz = Class.forName(packageName + '.' + 
		    				file.getName().substring(0, 
		    				file.getName().length() - 6));
		    		
		    		if (assignableFromType.isAssignableFrom(clazz)) {
		    			classes.add(clazz);	
		    		}
		    		
	    		} catch (ClassNotFoundException e) {
	    			// A class that cannot be loaded is printed and skipped; the scan continues.
	    			e.printStackTrace();
	    		}
	    	}
	    }
	    return classes;
	}
}
