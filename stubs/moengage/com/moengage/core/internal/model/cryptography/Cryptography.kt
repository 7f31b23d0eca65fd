package com.moengage.core.internal.model.cryptography

/*
 * Stand-ins for MoEngage core's cryptography enums, the types the project's cryptography package
 * uses.
 */

/**
 * Stand-in for MoEngage's CryptographyType: what is done to a text.
 */
enum class CryptographyType { ENCRYPT, DECRYPT }

/**
 * Stand-in for MoEngage's CryptographyState: how it went.
 */
enum class CryptographyState { SUCCESS, FAILURE }
