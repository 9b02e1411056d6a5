// The SDK's shaded http client: a call (runs an okhttp3.Call); h executed, c.c the stack of who must close the body.
package c6;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.EventListener;
import okhttp3.Response;

public class x_2 implements d_2 {
    public final v_2 b;
    public final y_2 d;
    public final boolean f;
    public final c_2 c = new c_2();
    public EventListener e;
    public boolean h;

    public x_2(v_2 client, y_2 request, boolean forWebSocket) {
        b = client;
        d = request;
        f = forWebSocket;
    }

    /** Holds the call stack recorded for the body that must be closed. */
    public static final class c_2 {
        public Object c;
    }

    /** A call waiting in the dispatcher; a() hands it to okhttp with the callback. */
    public final class b_2 {
        public final e_2 a;

        public b_2(e_2 callback) {
            a = callback;
        }

        void a() {
            Call call = b.a.newCall(d.a);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call okCall, IOException e) {
                    a.a(x_2.this, e);
                }

                @Override
                public void onResponse(Call okCall, Response response) throws IOException {
                    try {
                        a.b(x_2.this, new c0_2(response));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
