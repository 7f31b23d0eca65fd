package com.moengage.core.model

/*
 * Stand-ins for MoEngage core's public models.
 */

/**
 * Stand-in for MoEngage's AppStatus: a fresh install or an update of the app.
 */
enum class AppStatus { INSTALL, UPDATE }

/**
 * Stand-in for MoEngage's UserGender.
 */
enum class UserGender { MALE, FEMALE, OTHER }

/**
 * Stand-in for MoEngage's AccountMeta: the app id of an SDK instance.
 */
class AccountMeta(val appId: String)
