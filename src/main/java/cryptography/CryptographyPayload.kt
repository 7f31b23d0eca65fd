package cryptography

import com.moengage.core.internal.model.cryptography.CryptographyType

/**
 * Holds the type, key and text together; all three are private and read-only.
 */
class CryptographyPayload(
    private val cryptographyType: CryptographyType,
    private val key: String,
    private val text: String
)
