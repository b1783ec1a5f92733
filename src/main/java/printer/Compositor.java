package printer;

import carts.Cart;
import carts.OpaqueCart;
import carts.TransparentCart;

import composing.Composer;
import composing.Page;

import enums.IntEnums;

import painting.Painter;

public final class Compositor {
    public static Cart composite(Cart bottom, Cart top) {
        boolean isTransparent = top instanceof TransparentCart;
        if (isTransparent && (bottom instanceof TransparentCart)) {
            float alpha = top.alpha();
            if (Float.isNaN(alpha)) {
                alpha = bottom.alpha();
            }
            return new TransparentCart(((TransparentCart) top).color, alpha);
        } else if (isTransparent && !(bottom instanceof TransparentCart)) {
            return top;
        } else {
            if (isTransparent || !(bottom instanceof TransparentCart)) {
                return top.orElse(new OpaqueCart(bottom));
            }
            return bottom;
        }
    }

    public static void render(int width, Painter drawable, Page rules, Composer gc, int from) {
        drawable.paint(rules, gc, width);
        gc.finish(from);
    }

    public static int[] _values() {
        return IntEnums.values(8);
    }
}
