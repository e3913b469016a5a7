package com.dorsarex.sevendoor.utilpakage.net.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;

/** Decodes the reply body as an image; the result is null when the body is not one. */
public abstract class BitmapCallback extends Callback<Bitmap> {
    @Override
    public Bitmap parseNetworkResponse(Response response) throws IOException {
        InputStream in = response.body().byteStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
