// Stand-in for the maker's HTTP library's exception.
package com.glt.aquarius_http.exception

class RequestExecutorException(message: String, cause: Throwable? = null) : Exception(message, cause)
