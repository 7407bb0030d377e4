package com.squareup.picasso;

/** Beside the first commit's am: rethrows, on the handler's thread, what stopped am. */
class an implements Runnable {
    final Exception exception;

    an(am thread, Exception exception) {
        this.exception = exception;
    }

    @Override
    public void run() {
        throw new RuntimeException(exception);
    }
}
