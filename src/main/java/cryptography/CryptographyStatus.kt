/*
 * Pairs a cryptography state with an optional key, which defaults to null.
 */
package cryptography

import com.moengage.core.internal.model.cryptography.CryptographyState

class CryptographyStatus(
    val state: CryptographyState,
    val key: String? = null
)
