/*
 * Callback that hands an asynchronous task's result back to its caller.
 */
package com.info.Interfaces;

public interface OnResponse<T> {
	 public void serviceResponse(T result);
}
