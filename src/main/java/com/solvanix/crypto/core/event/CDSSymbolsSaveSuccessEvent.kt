/*
 * Event holding a mutable server type that defaults to 50.
 */
package com.solvanix.crypto.core.event

class CDSSymbolsSaveSuccessEvent(var serverType: Int = 50)
