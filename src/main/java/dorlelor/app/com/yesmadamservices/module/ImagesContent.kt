/*
 * One image record linked to a banner by banner_id; all fields have defaults.
 */
package dorlelor.app.com.yesmadamservices.module

data class ImagesContent(
    val id: Int = 0,
    val banner_id: Int = 0,
    val httpath: String? = null
)
