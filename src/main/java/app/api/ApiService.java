/*
 * Declares the one endpoint the program calls: a GET whose query parameters come from the map,
 * answered as a Single of the raw Retrofit response that wraps the BaseResponse envelope.
 */
package app.api;

import com.iaznl.lib.network.entity.VideoMoreEntry;
import com.iaznl.lib.network.http.BaseResponse;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * One page of a topic's videos: pn is the page (from 1), topic_id the topic.
     */
    @GET("api/home/module/more")
    Single<Response<BaseResponse<VideoMoreEntry>>> requestHomeModuleMoreVideoList(@QueryMap Map<String, Integer> map);
}
