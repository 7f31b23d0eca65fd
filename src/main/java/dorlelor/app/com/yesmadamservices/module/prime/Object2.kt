/*
 * Holds a list of FAQ entries, which is empty by default.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import dorlelor.app.com.yesmadamservices.module.home.FaqOrAboutApi

data class Object2(
    val faq: List<FaqOrAboutApi.Faq> = listOf()
)
