// The SDK's shaded http client: a call's callback; a on a transport failure, b with the response.
package c6;

import java.io.IOException;

public interface e_2 {
    void a(d_2 call, IOException e);

    void b(d_2 call, c0_2 response) throws IOException;
}
