package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Coupons (seed/coupons.json): what each affiliate has left of each coupon (its allowance less its pending
 * and approved requests), the requests with their states (pending 0, then approved 1, rejected 2 or
 * cancelled 3), a collaborator's own requests and those a boss (idrol 1) attends for the team (the
 * affiliates whose idboss is the boss's idaffiliateinfo).
 */
final class CouponRoutes extends Routes {

    private static final int PENDING = 0, APPROVED = 1, DENIED = 2, CANCELLED = 3;
    private static final int DAY = 0, BOSS = 1;

    private final JsonArray coupons;
    private final List<JsonObject> requests = new ArrayList<>();

    CouponRoutes(StubServer server) {
        super(server);
        JsonObject seed = server.seed("coupons.json");
        coupons = seed.getAsJsonArray("coupons");
        for (JsonElement request : seed.getAsJsonArray("requests")) requests.add(request.getAsJsonObject());
        server.secure("get_coupons", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement coupon : coupons) list.add(forAffiliate(coupon.getAsJsonObject(), request.affiliate));
            return list;
        });
        server.secure("get_detail_coupon", request -> forAffiliate(coupon(request.number("idcoupon")), request.affiliate));
        server.secure("request_coupon", this::requestCoupon);
        server.secure("get_coupon_mytransactions", request -> list(request.affiliate, false));
        server.secure("get_coupon_requests", request -> {
            if (id(request.affiliate, "idrol") != BOSS) throw new Failure(StubServer.UNKNOWN, "Solo un jefe atiende solicitudes.");
            return list(request.affiliate, true);
        });
        server.secure("get_coupon_requests_detail", request -> {
            JsonObject stored = stored(request);
            if (!isOwn(stored, request.affiliate) && !isOfTeam(stored, request.affiliate))
                throw new Failure(StubServer.UNKNOWN, "La solicitud no existe.");
            return view(stored);
        });
        server.secure("accept_coupon", request -> attend(request, APPROVED, ""));
        server.secure("decline_coupon", request -> attend(request, DENIED, request.required("reasonrejection")));
        server.secure("cancel_coupon", request -> {
            synchronized (requests) {
                JsonObject stored = stored(request);
                if (!isOwn(stored, request.affiliate)) throw new Failure(StubServer.UNKNOWN, "La solicitud no existe.");
                if (stored.get("state").getAsInt() != PENDING)
                    throw new Failure(StubServer.UNKNOWN, "Solo se cancela una solicitud pendiente.");
                stored.addProperty("state", CANCELLED);
                return null;
            }
        });
    }

    private Object requestCoupon(Request request) throws Failure {
        synchronized (requests) {
            JsonObject coupon = coupon(request.number("idcoupon"));
            if (left(coupon, request.affiliate) <= 0) throw new Failure(StubServer.UNKNOWN, "No tiene cupones disponibles.");
            LocalDate date;
            try {
                date = LocalDate.parse(request.required("date"));
            } catch (DateTimeParseException e) {
                throw new Failure(StubServer.UNKNOWN, "La fecha no es válida.");
            }
            if (date.isBefore(LocalDate.now()) || !allowed(coupon.getAsJsonObject("restrictions"), date))
                throw new Failure(StubServer.UNKNOWN, "El cupón no se puede usar el " + date + ".");
            String hour = "";
            if (coupon.get("type").getAsInt() != DAY) {
                try {
                    hour = LocalTime.parse(request.required("hour")).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
                } catch (DateTimeParseException e) {
                    throw new Failure(StubServer.UNKNOWN, "La hora no es válida.");
                }
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("idcouponrequest", requests.stream().mapToInt(r -> r.get("idcouponrequest").getAsInt()).max().orElse(0) + 1);
            stored.addProperty("idaffiliateinfo", id(request.affiliate, "idaffiliateinfo"));
            stored.add("idcoupon", coupon.get("idcoupon"));
            stored.addProperty("requestdate", date.toString());
            stored.addProperty("requesthour", hour);
            stored.addProperty("reasonrejection", "");
            stored.addProperty("state", PENDING);
            stored.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            requests.add(stored);
            return null;
        }
    }

    /** The weekdays (1 Monday .. 7 Sunday) are blocked; the dates are blocked (enable 0) or the only ones allowed (enable 1). */
    private static boolean allowed(JsonObject restrictions, LocalDate date) {
        for (JsonElement day : restrictions.getAsJsonArray("days"))
            if (day.getAsInt() == date.getDayOfWeek().getValue()) return false;
        boolean listed = false;
        for (JsonElement listedDate : restrictions.getAsJsonArray("dates"))
            listed |= listedDate.getAsString().equals(date.toString());
        int enable = restrictions.get("enable").getAsInt();
        return enable == 0 ? !listed : enable != 1 || listed;
    }

    private Object attend(Request request, int state, String reason) throws Failure {
        synchronized (requests) {
            JsonObject stored = stored(request);
            if (!isOfTeam(stored, request.affiliate)) throw new Failure(StubServer.UNKNOWN, "La solicitud no es de su equipo.");
            if (stored.get("state").getAsInt() != PENDING) throw new Failure(StubServer.UNKNOWN, "La solicitud ya fue atendida.");
            stored.addProperty("state", state);
            stored.addProperty("reasonrejection", reason);
            return null;
        }
    }

    /** The affiliate's own requests, or (team) those of the affiliates it is the boss of; newest first. */
    private JsonArray list(JsonObject affiliate, boolean team) {
        synchronized (requests) {
            JsonArray list = new JsonArray();
            for (int i = requests.size() - 1; i >= 0; i--) {
                JsonObject stored = requests.get(i);
                if (team ? isOfTeam(stored, affiliate) : isOwn(stored, affiliate)) list.add(view(stored));
            }
            return list;
        }
    }

    private JsonObject view(JsonObject stored) {
        JsonObject requester = server.affiliateBy("idaffiliateinfo", stored.get("idaffiliateinfo").getAsString());
        JsonObject coupon = couponOrNull(stored.get("idcoupon").getAsLong());
        JsonObject view = new JsonObject();
        view.add("idcouponrequest", stored.get("idcouponrequest"));
        view.add("name", requester.get("name"));
        view.add("lastname", requester.get("lastname1"));
        view.add("idcoupon", stored.get("idcoupon"));
        view.add("coupon", coupon.get("name"));
        view.add("requestdate", stored.get("requestdate"));
        view.add("requesthour", stored.get("requesthour"));
        view.add("reasonrejection", stored.get("reasonrejection"));
        view.add("state", stored.get("state"));
        view.add("type", coupon.get("type"));
        view.add("created_at", stored.get("created_at"));
        return view;
    }

    private JsonObject forAffiliate(JsonObject coupon, JsonObject affiliate) {
        JsonObject view = coupon.deepCopy();
        view.remove("allowance");
        view.addProperty("couponleft", left(coupon, affiliate));
        return view;
    }

    private int left(JsonObject coupon, JsonObject affiliate) {
        synchronized (requests) {
            int used = 0;
            for (JsonObject stored : requests) {
                int state = stored.get("state").getAsInt();
                if (isOwn(stored, affiliate) && stored.get("idcoupon").equals(coupon.get("idcoupon"))
                        && (state == PENDING || state == APPROVED)) used++;
            }
            return Math.max(0, coupon.get("allowance").getAsInt() - used);
        }
    }

    private JsonObject coupon(long id) throws Failure {
        JsonObject coupon = couponOrNull(id);
        if (coupon == null) throw new Failure(StubServer.UNKNOWN, "El cupón no existe.");
        return coupon;
    }

    private JsonObject couponOrNull(long id) {
        for (JsonElement coupon : coupons)
            if (coupon.getAsJsonObject().get("idcoupon").getAsLong() == id) return coupon.getAsJsonObject();
        return null;
    }

    private JsonObject stored(Request request) throws Failure {
        long id = request.number("idcouponrequest");
        synchronized (requests) {
            for (JsonObject stored : requests) if (stored.get("idcouponrequest").getAsLong() == id) return stored;
        }
        throw new Failure(StubServer.UNKNOWN, "La solicitud no existe.");
    }

    private static boolean isOwn(JsonObject stored, JsonObject affiliate) {
        return stored.get("idaffiliateinfo").getAsInt() == id(affiliate, "idaffiliateinfo");
    }

    private boolean isOfTeam(JsonObject stored, JsonObject boss) {
        JsonObject requester = server.affiliateBy("idaffiliateinfo", stored.get("idaffiliateinfo").getAsString());
        return id(boss, "idrol") == BOSS && requester != null && id(requester, "idboss") == id(boss, "idaffiliateinfo");
    }

    private static int id(JsonObject affiliate, String field) {
        return affiliate.get(field).getAsInt();
    }
}
