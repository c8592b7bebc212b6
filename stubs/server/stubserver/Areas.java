package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;
import stubserver.Users.User;

/**
 * The user's area: the open cities with their card companies (seed "opencities"), the city and
 * company the logged-in user chooses, and the check before a switch to another area.
 */
public class Areas {
    private final StubServer server;

    Areas(StubServer server) {
        this.server = server;
        server.route("GET", "/city/alreadyopencity", call -> server.seed.getAsJsonArray("opencities"));
        server.route("POST", "/users/updatearea", this::updateArea);
        server.route("POST", "/users/checkswitcharea", this::checkSwitch);
    }

    /** Sets the city and company of the user uid (the logged-in one) and answers the user. */
    private Object updateArea(Call call) throws StubError {
        User user = server.users.currentUser();
        if (!user.uno.equals(call.required("uid"))) {
            throw new StubError(401, StubServer.NOT_LOGGED_IN, "not logged in as " + call.param("uid"));
        }
        int citycode = call.requiredInt("citycode");
        int cartoonid = call.requiredInt("cartoonid");
        for (JsonElement cityElement : server.seed.getAsJsonArray("opencities")) {
            JsonObject city = cityElement.getAsJsonObject();
            if (city.get("citycode").getAsInt() != citycode) {
                continue;
            }
            for (JsonElement companyElement : city.getAsJsonArray("cartooncompanys")) {
                JsonObject company = companyElement.getAsJsonObject();
                if (company.get("cartoonid").getAsInt() == cartoonid) {
                    user.citycode = citycode;
                    user.cityname = city.get("cityname").getAsString();
                    user.cartoonid = cartoonid;
                    user.cname = company.get("cname").getAsString();
                    user.clogo = company.get("logo").getAsString();
                    return user;
                }
            }
        }
        throw new StubError(404, 404, "no company " + cartoonid + " in city " + citycode);
    }

    /** A switch is open to the logged-in user for its own phone once it has an area. */
    private Object checkSwitch(Call call) throws StubError {
        User user = server.users.currentUser();
        if (!user.phoneno.equals(call.required("phoneno"))) {
            throw new StubError(401, StubServer.NOT_LOGGED_IN, "not logged in as " + call.param("phoneno"));
        }
        if (user.citycode == null) {
            throw new StubError(400, 400, "no area to switch from");
        }
        return Users.ok();
    }
}
