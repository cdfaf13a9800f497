package com.solvanix.crypto.core.reponse

/**
 * Common base of the CDS socket replies that Gson builds from a reply's JSON.
 */
open class BaseCDSResponse
