/*
 * Stand-in for the maker's content server client (not published): answers from stkres.json next
 * to this class, without network. Tag = last path segment of the url. The data names the sample
 * templates and page images beside it, handed out as their resource URLs. Results are posted to the
 * main looper like a server's (dropped once the owner is destroyed); an unknown tag fails.
 */
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkTagResBean;

public final class StkResApi {
    private static final Gson GSON = new Gson();

    private static class Tag {
        List<StkTagResBean> tags = new ArrayList<>();
        List<JsonObject> res = new ArrayList<>();
    }

    /** page is 1-based (0 counts as 1). */
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return params;
    }

    /** A page of the resources under the tag (its own, then its child tags'); the boolean is unused. */
    public static <T> void getTagResourceListWithExtraData(LifecycleOwner owner, String url, Map<String, Object> params,
            boolean unused, Class<T> cls, ResultCallback<List<StkResBeanExtraData<T>>> callback) {
        searchResourceWithExtraData(owner, url, "", params, cls, callback);
    }

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, Object> params,
            ResultCallback<List<StkTagResBean>> callback) {
        Tag tag = read().get(tag(url));
        post(owner, callback, tag == null ? null : page(tag.tags, params));
    }

    /** A page of the resources under the tag whose name contains keyword. */
    public static <T> void searchResourceWithExtraData(LifecycleOwner owner, String url, String keyword,
            Map<String, Object> params, Class<T> cls, ResultCallback<List<StkResBeanExtraData<T>>> callback) {
        Map<String, Tag> data = read();
        if (!data.containsKey(tag(url))) {
            post(owner, callback, null);
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        collect(data, tag(url), keyword, found);
        Type type = TypeToken.getParameterized(StkResBeanExtraData.class, cls).getType();
        List<StkResBeanExtraData<T>> beans = new ArrayList<>();
        for (JsonObject res : page(found, params)) {
            res.addProperty("url", url(res.get("url").getAsString()));
            JsonArray imgs = res.getAsJsonObject("extraData").getAsJsonArray("imgList");
            for (int i = 0; i < imgs.size(); i++) imgs.set(i, new JsonPrimitive(url(imgs.get(i).getAsString())));
            beans.add(GSON.fromJson(res, type));
        }
        post(owner, callback, beans);
    }

    private static void collect(Map<String, Tag> data, String tag, String keyword, List<JsonObject> found) {
        Tag t = data.get(tag);
        for (JsonObject res : t.res) {
            if (res.get("name").getAsString().contains(keyword)) found.add(res);
        }
        for (StkTagResBean child : t.tags) collect(data, child.getHashid(), keyword, found);
    }

    private static String url(String name) {
        return StkResApi.class.getResource(name).toString();
    }

    private static String tag(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private static Map<String, Tag> read() {
        try (Reader in = new InputStreamReader(StkResApi.class.getResourceAsStream("stkres.json"), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, new TypeToken<Map<String, Tag>>() {
            }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static <E> List<E> page(List<E> list, Map<String, Object> params) {
        int size = (int) params.get("pageSize");
        int from = Math.min((Math.max((int) params.get("page"), 1) - 1) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    private static <T> void post(LifecycleOwner owner, ResultCallback<T> callback, T data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
            callback.onResult(data != null, data != null ? "success" : "unknown tag", data);
        });
    }
}
