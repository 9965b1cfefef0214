package com.fentanex.zenetocristianosong.adaptor;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

//the SoundCloud tracks API; the system property neto.api points it at another server
public class NetoCloudor {

    /**
     * Reads neto.api on every call, so a property set before the next call takes effect. Retrofit
     * rejects a base URL that doesn't end in /.
     */
    public static NetoService getServiceIntInti() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("neto.api", "https://api.soundcloud.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(NetoService.class);
    }

    public interface NetoService {
        //tracks found for the words asked
        @GET("tracks?client_id=YOUR_CLIENT_ID")
        Call<List<NetoListTrack>> getListTrack(@Query("q") String query);
    }
}
