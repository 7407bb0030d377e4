package com.squareup.picasso;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Beside the first commit's am: a weak reference to a request's target that carries the request
 * in a, which am hands to its handler once the target is collected.
 */
class b_2 extends WeakReference<Object> {
    final Object a;

    b_2(Object target, Object request, ReferenceQueue<Object> queue) {
        super(target, queue);
        this.a = request;
    }
}
