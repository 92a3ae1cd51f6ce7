package com.huawei.ott.tm.mechanic.http;

/**
 * @desc HttpException
 */
public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a new HttpException with the specified detail message as
	 * defined in Throwable.
	 * 
	 * @param ex
	 *            Detail message.
	 */
	public HttpException(String ex) {
		// Carries only a message, with no cause chained.
		super(ex);
	}
}
