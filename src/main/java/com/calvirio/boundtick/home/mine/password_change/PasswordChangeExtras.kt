/*
 * Holds the intent extra key for the first-login flag the activity reads.
 */
package com.calvirio.boundtick.home.mine.password_change

const val isFirstLoginPassword: String = "isFirstLogin"
