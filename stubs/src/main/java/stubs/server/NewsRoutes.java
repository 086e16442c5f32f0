package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * News (seed/news.json): the categories of the plan's business (idbusiness), the news of a category (-1: all), a
 * news item's detail and its like.
 * A like counts once per affiliate: a second like from the same affiliate takes it back.
 */
final class NewsRoutes extends Routes {

    private final JsonObject seed = server.seed("news.json");
    /** Per news id, the affiliates (document numbers) that like it. */
    private final Map<Long, Set<String>> likes = new ConcurrentHashMap<>();

    NewsRoutes(StubServer server) {
        super(server);
        server.secure("get_news_categories", request -> {
            String business = request.required("idbusiness");
            return filter(seed.getAsJsonArray("categories"), category -> category.get("idbusiness").getAsString().equals(business));
        });
        server.secure("get_news", request -> {
            long category = request.number("idnewscategory");
            JsonArray news = new JsonArray();
            for (JsonElement item : seed.getAsJsonArray("news")) {
                if (category == -1 || item.getAsJsonObject().get("idnewscategory").getAsLong() == category) {
                    news.add(view(item.getAsJsonObject(), request));
                }
            }
            return news;
        });
        server.secure("get_news_detail", request -> view(news(request.number("idnews")), request));
        server.secure("set_like_news", request -> {
            long id = request.number("idnews");
            news(id);
            Set<String> likers = likes.computeIfAbsent(id, key -> ConcurrentHashMap.newKeySet());
            String affiliate = request.affiliate.get("docnumber").getAsString();
            if (!likers.remove(affiliate)) likers.add(affiliate);
            return null;
        });
    }

    private JsonObject news(long id) throws Failure {
        for (JsonElement item : seed.getAsJsonArray("news")) {
            if (item.getAsJsonObject().get("idnews").getAsLong() == id) return item.getAsJsonObject();
        }
        throw new Failure(StubServer.UNKNOWN, "La noticia no existe.");
    }

    /** The news item as the affiliate sees it: its seed likes plus the stored ones, and whether it likes it. */
    private JsonObject view(JsonObject item, Request request) {
        Set<String> likers = likes.getOrDefault(item.get("idnews").getAsLong(), Set.of());
        JsonObject view = item.deepCopy();
        view.addProperty("likes", item.get("likes").getAsInt() + likers.size());
        view.addProperty("like", likers.contains(request.affiliate.get("docnumber").getAsString()) ? 1 : 0);
        return view;
    }
}
