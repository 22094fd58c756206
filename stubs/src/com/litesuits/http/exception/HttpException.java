// Stand-in for LiteHttp (not served by any registry): the error of an HTTP request.
package com.litesuits.http.exception;

public class HttpException extends Exception {
}
