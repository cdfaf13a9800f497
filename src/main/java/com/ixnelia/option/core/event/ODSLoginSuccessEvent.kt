package com.ixnelia.option.core.event

/**
 * Posted on the EventBus when the option quote socket (ODS) has logged in, so the lists that
 * show option quotes ask for them again.
 */
class ODSLoginSuccessEvent
