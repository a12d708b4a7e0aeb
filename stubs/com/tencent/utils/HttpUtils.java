// Stand-in for the QQ SDK (com.tencent.utils), a sign-in service that can't be had here: the two
// failures an IRequestListener is told of. Only the members the project calls.
package com.tencent.utils;

public class HttpUtils {
	public static class NetworkUnavailableException extends Exception {
	}

	public static class HttpStatusException extends Exception {
	}
}
