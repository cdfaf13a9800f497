package com.ixnelia.personalandmessage.bean

/**
 * One avatar of a series on the app's own avatars page: content is the picture's address.
 */
class PersonJYBContentEntity(var content: String)
