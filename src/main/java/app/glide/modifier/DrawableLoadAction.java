/*
 * A no-argument callback that starts an image load for a GlideNode, but only while the node's
 * current request builder equals the one captured at construction. The load is launched as a
 * coroutine in the node's scope on the immediate main dispatcher, and its job is stored on the
 * node.
 */
package app.glide.modifier;

import kotlin.Unit;

import android.graphics.drawable.Drawable;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.compose.GlideNode;
import com.bumptech.glide.integration.compose.i_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DrawableLoadAction extends Lambda implements Function0 {
   public final GlideNode node;
   public final RequestBuilder<Drawable> requestBuilder;

   public DrawableLoadAction(GlideNode node, RequestBuilder<Drawable> requestBuilder) {
      super(0);
      this.node = node;
      this.requestBuilder = requestBuilder;
   }

   @Override
   public final Object invoke() {
      GlideNode node = this.node;
      RequestBuilder<Drawable> currentRequestBuilder = node.requestBuilder;
      // An unset requestBuilder on the node throws an uninitialized-property exception, so the
      // throw after it is not reached.
      if (currentRequestBuilder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("requestBuilder");
         throw null;
      }

      RequestBuilder<Drawable> requestBuilder = this.requestBuilder;
      // Starts loading only while the node still holds this request builder
      if (Intrinsics.areEqual(currentRequestBuilder, requestBuilder)) {
         yg.b_2.t("", node.currentJob == null);
         CoroutineScope scope = node.getCoroutineScope();
         MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher.getImmediate();
         // The immediate main dispatcher is added to the node's scope context, so on the main
         // thread the coroutine starts without waiting for a dispatch; the cast requires the scope
         // to be a ContextScope.
         node.currentJob = BuildersKt.launch(new ContextScope(((ContextScope) scope).getCoroutineContext().plus(dispatcher)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new i_2(node, requestBuilder, null));
      }

      return Unit.INSTANCE;
   }
}
