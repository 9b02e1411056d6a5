/*
 * Checks that Retrofit can still build a call returning a generic List<String> when the app's
 * JsonConverterFactory comes before Gson's. Retrofit throws if no factory supplies a converter, so
 * the assertion holds only if some factory handles the type.
 */
package app.net.converter;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** The app's converter factory in front of another one, as Retrofit asks them in turn. */
public class JsonConverterFactoryTest {
    interface NamesService {
        @GET("names")
        Call<List<String>> names();
    }

    @Test
    public void aGenericResponseTypeGoesOnToTheNextConverterFactory() {
        // Factories are asked in the order added. The base URL is never contacted, because the
        // call is only built and never executed.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
                .addConverterFactory(new JsonConverterFactory(null))
                .addConverterFactory(GsonConverterFactory.create()).build();
        assertNotNull(retrofit.create(NamesService.class).names());
    }
}
