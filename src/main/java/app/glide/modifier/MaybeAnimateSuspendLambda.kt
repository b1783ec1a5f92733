/*
 * Provides a suspending call that stops a Glide compose node's transition. The file-level
 * suppressions allow access to GlideNode members not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalGlideComposeApi::class)

package app.glide.modifier

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideNode

class MaybeAnimateSuspendLambda(private val glideNode: GlideNode) {
    suspend fun maybeAnimate() {
        glideNode.transition.stop()
    }
}
