/*
 * Checks that VReflectionUtil.getClasses finds classes in a directory on the context class loader
 * when the path holds a space, which the file URL from toUri encodes as %20.
 */
package org.prilarex.utils;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.Test;
import org.prilarex.utils.reflection.VReflectionUtil;

public class VReflectionUtilTest {
	@Test
	public void findsClassesInADirectoryWithASpaceInItsPath() throws Exception {
		Path dir = Files.createTempDirectory("class dir");
		Path pkg = Files.createDirectories(dir.resolve("org/prilarex/utils/reflection"));
		// An empty file: the expected result is the already loaded VReflectionUtil class, so the
		// file's name under the package folder is what counts, not its bytes.
		Files.write(pkg.resolve("VReflectionUtil.class"), new byte[0]);
		ClassLoader old = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { dir.toUri().toURL() }, null));
		try {
			assertEquals(Collections.singletonList(VReflectionUtil.class),
					VReflectionUtil.getClasses("org.prilarex.utils.reflection", Object.class));
		} finally {
			// Restores the loader even when the assertion fails, so later tests see the usual one.
			Thread.currentThread().setContextClassLoader(old);
		}
	}
}
