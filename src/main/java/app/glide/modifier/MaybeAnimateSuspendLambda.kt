package app.glide.modifier

import com.bumptech.glide.integration.compose.GlideNode

class MaybeAnimateSuspendLambda(private val glideNode: GlideNode) {
    suspend fun maybeAnimate() {
        // Nothing runs when the object is built; the call happens only when maybeAnimate is
        // awaited.
        glideNode.F.c()
    }
}
