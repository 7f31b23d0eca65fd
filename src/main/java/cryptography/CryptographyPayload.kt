package cryptography

import com.moengage.core.internal.model.cryptography.CryptographyType

/**
 * Holds the type, key and text together; all three are read-only.
 */
class CryptographyPayload(
    val cryptographyType: CryptographyType,
    val key: String,
    val text: String
)
