/*
 * String checks for form input: password length and strength, email, mobile, username, plus
 * removal of non-alphanumeric characters. Each regex must match the whole string.
 */
package com.renrotix.v4.mcore.ui.extensions

import android.util.Patterns
import androidx.annotation.Keep
import java.util.regex.Pattern
import kotlin.text.Regex

/**
 * Counts characters, so lengths 7 through 29 pass: "abcdefg" is valid, but "abcdef" is not.
 */
@Keep
fun String.mIsValidPassword(): Boolean = length in 7..29
@Keep
fun String.mIsValidEmail(): Boolean =
    isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * The default accepts exactly ten ASCII digits, such as "9876543210"; callers may pass any other
 * pattern.
 */
@Keep
fun String.mIsValidMobile(regex: String = "^[0-9]{10}$"): Boolean =
    Pattern.matches(regex, this)

@Keep
fun String.mIsValidUsername(regex: String = "^[a-zA-Z0-9._-]{3,20}$"): Boolean =
    Pattern.matches(regex, this)

/**
 * Each lookahead tests one rule across the whole input without consuming it, then .{minLength,}
 * enforces the length.
 */
@Keep
fun String.mIsStrongPassword(minLength: Int = 6): Boolean = Pattern.compile(
    "^" +
            "(?=.*[0-9])" + // at least 1 digit
            "(?=.*[a-z])" + // at least 1 lower case letter
            "(?=.*[A-Z])" + // at least 1 upper case letter
            "(?=.*[-@%\\\\[\\\\}+'!/#\$^?:;,\\\\(\\\"\\\\)~`.*=&\\\\{>\\\\]<_])" + // at least 1 special character
            "(?=\\S+\$)" + // no white spaces allowed
            ".{$minLength,}" + // at least minLength characters
            "\$"
).matcher(this).matches()

@Keep
fun String.mStrongPassword(
    passwordPattern: String = "^(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[-@%\\\\[\\\\}+'!/#\$^?:;,\\\\(\\\"\\\\)~`.*=&\\\\{>\\\\]<_])(?=\\S+\$).{6,}$"
): Boolean {
    val pattern: Pattern = Pattern.compile(passwordPattern)
    return pattern
        .matcher(this)
        .matches()
}


@Keep
fun String.removeCharacters(): String = this.replace(Regex("[^A-Za-z0-9 ]"), "")
