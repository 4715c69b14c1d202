// Stand-in for the app's REST server, which can't be had. It keeps its state in memory, serves only
// the routes the app calls, and answers every API call with the envelope {data, description,
// isSuccess}. It is NOT Google: a Google sign-in is accepted by reading the email and names from the
// id token's payload (the middle base64url part of the JWT) WITHOUT checking any signature.
package standin.server;

import static standin.server.Store.json;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Serves the app's REST routes and its payment pages from one JDK HttpServer bound to 127.0.0.1.
 * All state lives in a Store that is filled from seed.json on the class path at start and kept in
 * memory, so nothing survives stop(). A request's body is read, capped at MAX_UPLOAD, before any
 * lock is taken. The matching route then runs while holding the store's monitor, so no two
 * handlers run at once even though four pool threads accept connections. Handler results are
 * wrapped in the JSON envelope, except Raw results, which are sent as they are.
 */
public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /**
     * The cap defaults to 100L << 20 = 104,857,600 bytes and can be changed with the
     * standin.maxUpload system property; a larger request is answered with 413 before any handler
     * runs.
     */
    private static final long MAX_UPLOAD = Long.getLong("standin.maxUpload", 100L << 20);
    private static final Map<String, String> TYPES = Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg",
            "png", "image/png", "gif", "image/gif", "webp", "image/webp", "mp4", "video/mp4", "3gp", "video/3gpp",
            "webm", "video/webm", "mov", "video/quicktime");

    /** A refusal the app shows: HTTP 200, isSuccess false, the message as description. */
    static final class Fail extends RuntimeException { Fail(String m) { super(m); } }
    /** A transport-level failure, answered with a non-2xx status (still in the envelope). */
    static final class HttpError extends RuntimeException {
        final int status;
        HttpError(int status, String m) { super(m); this.status = status; }
    }
    /** A non-envelope answer: an HTML page or a stored file. */
    record Raw(int status, String type, byte[] body) {}
    interface Handler { Object handle(Req r, String[] p) throws Exception; }
    record Route(String method, Pattern path, Handler h) {}

    final class Req {
        final HttpExchange ex;
        final byte[] body;
        final Map<String, String> query = new HashMap<>();
        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                query.putIfAbsent(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }
        JsonElement json() {
            if (body.length == 0) throw new HttpError(400, "Request body required");
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }
        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new HttpError(400, "JSON object expected");
            return e.getAsJsonObject();
        }
        /** The X-Access-Token header, else the access_token query parameter. */
        String token() {
            String h = ex.getRequestHeaders().getFirst("X-Access-Token");
            return h != null && !h.isEmpty() ? h : query.get("access_token");
        }
        Store.User auth() {
            String t = token();
            check(t != null && !t.isEmpty(), "Authorization required");
            Store.Token tok = store.validToken(t);
            Store.User u = tok == null ? null : store.users.get(tok.userId);
            check(u != null, "Invalid or expired access token");
            return u;
        }
        /** The signed-in user, who must be the user named in the path. */
        Store.User owner(String userId) {
            Store.User u = auth();
            check(u.id().equals(userId), "Not allowed");
            return u;
        }
    }

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final HttpServer http;
    private final String base; // http://127.0.0.1:PORT, no trailing slash

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 5003);
        System.out.println("Stand-in server listening on " + start(port).baseUrl());
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/server/seed.json")) {
            if (in == null) throw new IOException("standin/server/seed.json is not on the class path");
            store.seed(in);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        defineRoutes();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public String baseUrl() { return base + "/"; }
    public int port() { return http.getAddress().getPort(); }
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- transport

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(); // also right for a proxied absolute URI
            if ("/generate_204".equals(path)) { // the connectivity check, arriving through the proxy
                ex.sendResponseHeaders(204, -1);
                return;
            }
            int status = 200;
            JsonObject env;
            try {
                String len = ex.getRequestHeaders().getFirst("Content-Length");
                if (len != null && Long.parseLong(len.trim()) > MAX_UPLOAD) throw new HttpError(413, "Request too large");
                byte[] body = ex.getRequestBody().readNBytes((int) Math.min(MAX_UPLOAD + 1, Integer.MAX_VALUE - 8));
                if (body.length > MAX_UPLOAD) throw new HttpError(413, "Request too large");
                Object out;
                synchronized (store) {
                    out = route(new Req(ex, body), ex.getRequestMethod().toUpperCase(), path);
                }
                if (out instanceof Raw raw) {
                    send(ex, raw.status(), raw.type(), raw.body());
                    return;
                }
                env = envelope((JsonElement) out, null, true);
            } catch (Fail f) {
                env = envelope(null, f.getMessage(), false);
            } catch (HttpError e) {
                status = e.status;
                env = envelope(null, e.getMessage(), false);
            } catch (JsonParseException e) {
                status = 400;
                env = envelope(null, "Malformed JSON", false);
            } catch (IllegalStateException | ClassCastException | NumberFormatException | UnsupportedOperationException e) {
                env = envelope(null, "Invalid field value", false); // a field of the wrong JSON type
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                env = envelope(null, "Internal error", false);
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The first route whose path and method match; 405 if only the path matched, else 404. */
    private Object route(Req r, String method, String path) throws Exception {
        boolean pathMatched = false;
        for (Route rt : routes) {
            Matcher m = rt.path().matcher(path);
            if (!m.matches()) continue;
            pathMatched = true;
            if (!rt.method().equals(method)) continue;
            String[] p = new String[m.groupCount()];
            for (int i = 0; i < p.length; i++) p[i] = dec(m.group(i + 1));
            return rt.h().handle(r, p);
        }
        throw pathMatched ? new HttpError(405, "Method not allowed") : new HttpError(404, "Not found");
    }

    private static JsonObject envelope(JsonElement data, String desc, boolean ok) {
        return json("data", data == null ? JsonNull.INSTANCE : data,
                "description", desc == null ? JsonNull.INSTANCE : new JsonPrimitive(desc), "isSuccess", ok);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), h));
    }

    // ---------------------------------------------------------------- JSON and rule helpers

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
    private static String text(JsonObject o, String k) {
        String s = str(o, k);
        return s == null ? "" : s.trim();
    }
    private static Double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }
    private static Integer integer(JsonObject o, String k) {
        Double d = num(o, k);
        check(d == null || d == Math.rint(d), "Invalid " + k);
        return d == null ? null : d.intValue();
    }
    private static JsonObject object(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsJsonObject();
    }
    /** A list of strings (absent: empty). */
    private static JsonArray strings(JsonObject o, String k) {
        JsonArray out = new JsonArray();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && !e.isJsonNull()) for (JsonElement x : e.getAsJsonArray()) {
            check(x.isJsonPrimitive() && x.getAsJsonPrimitive().isString(), "Invalid " + k);
            out.add(x.getAsString());
        }
        return out;
    }
    private static void check(boolean ok, String msg) { if (!ok) throw new Fail(msg); }
    private static boolean isEmail(String s) { return s != null && EMAIL.matcher(s).matches(); }
    private static JsonArray arr(Collection<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** Exactly min(limit, remaining) projects from skip on, each with self_donated for the viewer. */
    private JsonArray page(List<Store.Project> all, int[] limitSkip, String viewer) {
        int from = Math.min(limitSkip[1], all.size());
        return arr(all.subList(from, (int) Math.min(all.size(), (long) from + limitSkip[0])).stream()
                .map(x -> store.projectJson(x, viewer)).collect(Collectors.toList()));
    }

    /** limit/skip from the "filter" JSON (own projects) or from plain query values (matched, donated). */
    private static int[] paging(Req r, boolean fromFilter) {
        Integer limit, skip;
        try {
            JsonObject o = new JsonObject();
            if (fromFilter && r.query.get("filter") != null) o = new JsonParser().parse(r.query.get("filter")).getAsJsonObject();
            if (!fromFilter) for (String k : List.of("limit", "skip"))
                if (r.query.containsKey(k)) o.addProperty(k, Integer.valueOf(r.query.get(k)));
            limit = integer(o, "limit");
            skip = integer(o, "skip");
        } catch (RuntimeException e) {
            throw new Fail(fromFilter ? "Invalid filter" : "Invalid limit or skip");
        }
        check(limit == null || limit >= 1, "Invalid limit");
        check(skip == null || skip >= 0, "Invalid skip");
        return new int[] {limit == null ? 100 : Math.min(limit, 100), skip == null ? 0 : skip};
    }

    private Store.Project ownedProject(Store.User u, String projectId) {
        Store.Project p = store.projects.get(projectId);
        check(p != null, "Project not found");
        check(p.owner().equals(u.id()), "Not allowed");
        return p;
    }

    private List<Store.Project> projects(Predicate<Store.Project> filter) {
        return store.sortedProjects().stream().filter(filter).collect(Collectors.toList());
    }

    private static List<JsonObject> sorted(Collection<JsonObject> l, String key, Predicate<JsonObject> filter) {
        return l.stream().filter(filter).sorted(Comparator.comparing((JsonObject o) -> o.get(key).getAsString().toLowerCase()))
                .collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- routes

    private void defineRoutes() {
        // The literal /api/users/... routes come before /api/users/{userId}.
        on("POST", "/api/users", (r, p) -> {
            JsonObject b = r.obj();
            String email = text(b, "email"), first = text(b, "first_name"), last = text(b, "last_name");
            String pw = str(b, "password");
            check(isEmail(email), "Invalid email address");
            check(store.userByEmail(email) == null, "Email already registered");
            check(pw != null && pw.length() >= 8, "Password must be at least 8 characters");
            check(!first.isEmpty() && !last.isEmpty(), "First and last name are required");
            Store.User u = store.newUser(email, first, last);
            Store.setPassword(u, pw);
            return store.userJson(u);
        });
        on("POST", "/api/users/signin", (r, p) -> {
            JsonObject b = r.obj();
            String provider = text(b, "provider");
            Store.User u;
            if (provider.isEmpty() || provider.equals("local")) {
                u = store.userByEmail(text(b, "email"));
                check(u != null && Store.checkPassword(u, str(b, "password")), "Invalid email or password");
            } else {
                check(provider.equals("google"), "Unsupported provider");
                u = googleUser(text(b, "id_token"));
            }
            if (!text(b, "fcm_token").isEmpty()) u.fcm.add(text(b, "fcm_token"));
            return store.loginJson(store.newToken(u), u);
        });
        on("GET", "/api/users/token-resolve", (r, p) -> {
            Store.User u = r.auth();
            return store.loginJson(store.validToken(r.token()), u);
        });
        on("POST", "/api/users/signout", (r, p) -> { // always succeeds, so the app can always sign out
            JsonObject b;
            try {
                b = r.obj();
            } catch (RuntimeException e) {
                b = new JsonObject();
            }
            String fcm = b.get("fcm_token") instanceof JsonPrimitive f ? f.getAsString() : null;
            for (String t : Arrays.asList(r.token(), b.get("access_token") instanceof JsonPrimitive a ? a.getAsString() : null)) {
                Store.Token tok = t == null ? null : store.tokens.remove(t);
                Store.User u = tok == null ? null : store.users.get(tok.userId);
                if (u != null && fcm != null) u.fcm.remove(fcm);
            }
            return null;
        });
        on("POST", "/api/users/set-role", (r, p) -> {
            Store.User u = r.auth();
            JsonObject b = r.obj();
            String userId = str(b, "userId"), role = text(b, "role");
            check(userId == null || userId.equals(u.id()), "Not allowed");
            check(Set.of("donor", "beneficiary", "partner").contains(role), "Invalid role");
            if (!u.has(role)) {
                check(u.roles().isEmpty(), "Role already set");
                u.pub.getAsJsonArray("roles").add(role);
                u.pub.addProperty("update_at", Store.now());
            }
            return store.userJson(u);
        });
        on("POST", "/api/users/donate", (r, p) -> {
            Store.User u = r.auth();
            JsonObject b = r.obj();
            check(str(b, "donor_id") == null || str(b, "donor_id").equals(u.id()), "Not allowed");
            check(u.has("donor"), "Only donors can donate");
            Store.Project pr = store.projects.get(text(b, "project_id"));
            check(pr != null, "Project not found");
            Double amount = num(b, "donation_amount");
            check(amount != null && amount > 0 && amount <= 1e9, "Invalid donation amount");
            check("paypal".equals(str(b, "payment_method")), "Unsupported payment method");
            check(!pr.owner().equals(u.id()), "You cannot donate to your own project");
            Store.Donation d = new Store.Donation();
            d.id = store.newId("d");
            d.userId = u.id();
            d.projectId = pr.id();
            d.amount = amount;
            d.status = "pending";
            d.createAt = d.updateAt = Store.now();
            store.donations.put(d.id, d);
            // The redirect_url points at this server's own /payments page, not at a payment
            // provider. The new donation stays "pending" until the pay link on that page,
            // /success, is requested.
            return json("redirect_url", base + "/payments/" + d.id);
        });
        on("GET", "/api/users/{}", (r, p) -> store.userJson(r.owner(p[0])));
        on("PATCH", "/api/users/{}", (r, p) -> patchUser(r.owner(p[0]), r.obj()));

        on("GET", "/api/countries", (r, p) -> arr(sorted(store.countries.values(), "country", c -> true)));
        on("GET", "/api/cities", (r, p) -> {
            String code = null;
            try {
                JsonObject where = r.query.get("filter") == null ? null
                        : object(new JsonParser().parse(r.query.get("filter")).getAsJsonObject(), "where");
                code = where == null ? null : str(where, "country_code");
            } catch (RuntimeException e) {
                throw new Fail("Invalid filter");
            }
            String cc = code;
            return arr(sorted(store.cities.values(), "name", c -> cc == null || cc.equalsIgnoreCase(str(c, "country_code"))));
        });

        on("GET", "/api/organization", (r, p) -> {
            r.auth();
            String type = r.query.get("org");
            check("donor".equals(type) || "partner".equals(type), "Invalid organization type");
            return arr(sorted(store.orgs.values(), "organization_name", o -> type.equals(str(o, "type"))));
        });
        on("POST", "/api/organization", (r, p) -> {
            Store.User u = r.auth();
            JsonObject b = r.obj();
            String type = u.has("donor") ? "donor" : u.has("partner") ? "partner" : null;
            check(type != null, "Select a role first");
            String name = text(b, "organization_name"), country = text(b, "country").toUpperCase(), city = text(b, "city");
            check(!name.isEmpty(), "Organization name is required");
            check(store.orgs.values().stream().noneMatch(o -> type.equals(str(o, "type"))
                    && name.equalsIgnoreCase(str(o, "organization_name"))), "Organization name already exists");
            check(store.countries.containsKey(country), "Unknown country");
            check(store.cities.containsKey(city) && country.equals(str(store.cities.get(city), "country_code")),
                    "Unknown city for this country");
            Double budget = num(b, "donation_budget");
            check(budget == null || budget >= 0, "Donation budget must not be negative");
            String ts = Store.now(), id = store.newId("o");
            JsonObject o = json("id", id, "type", type, "organization_name", name, "donation_budget", budget,
                    "tax", str(b, "tax"), "phone_number", str(b, "phone_number"), "country", country, "city", city,
                    "userId", u.id(), "create_at", ts, "update_at", ts);
            store.orgs.put(id, o);
            u.orgId = id; // the creator is linked to the new organization
            u.pub.addProperty("is_organization", true);
            u.pub.addProperty("update_at", ts);
            return o;
        });

        on("POST", "/api/container/images/upload", (r, p) -> upload(r));
        on("GET", "/api/container/images/download/{}", (r, p) -> {
            Store.Upload f = store.uploads.get(p[0]);
            if (f == null) throw new HttpError(404, "File not found");
            return new Raw(200, f.type(), f.bytes());
        });

        on("POST", "/api/users/{}/project", (r, p) -> createProject(r.owner(p[0]), r.obj()));
        on("GET", "/api/users/{}/project", (r, p) -> {
            Store.User u = r.owner(p[0]);
            return page(projects(x -> x.owner().equals(u.id())), paging(r, true), u.id());
        });
        on("PUT", "/api/users/{}/project/{}", (r, p) -> {
            Store.Project pr = ownedProject(r.owner(p[0]), p[1]);
            JsonObject c = object(r.obj(), "completion"), cur = pr.pub.getAsJsonObject("completion");
            check(c != null, "Completion is required");
            Integer pct = integer(c, "complete_percent");
            check(pct == null || (pct >= 0 && pct <= 100), "Completion must be between 0 and 100");
            if (pct != null) cur.addProperty("complete_percent", pct);
            if (c.has("proof") && !c.get("proof").isJsonNull()) cur.add("proof", strings(c, "proof")); // full list
            pr.pub.addProperty("update_at", Store.now());
            return store.projectJson(pr, p[0]);
        });
        on("DELETE", "/api/users/{}/project/{}", (r, p) -> {
            Store.Project pr = ownedProject(r.owner(p[0]), p[1]);
            check(store.completed(pr.id(), null).isEmpty(), "Project has donations");
            store.projects.remove(pr.id());
            store.donations.values().removeIf(d -> d.projectId.equals(pr.id()));
            return null;
        });
        on("GET", "/api/users/{}/project-matched", (r, p) -> {
            Store.User u = r.owner(p[0]);
            check(u.has("donor"), "Only donors have matched projects");
            Set<Integer> interest = new HashSet<>();
            if (u.pub.has("interest")) u.pub.getAsJsonArray("interest").forEach(e -> interest.add(e.getAsInt()));
            return page(projects(x -> (interest.isEmpty() || interest.contains(x.pub.get("project_field").getAsInt()))
                    && !x.owner().equals(u.id()) && store.completed(x.id(), u.id()).isEmpty()), paging(r, false), u.id());
        });
        on("GET", "/api/users/{}/project-donated", (r, p) -> {
            Store.User u = r.owner(p[0]);
            Map<String, Long> latest = new HashMap<>(); // project -> the user's latest completed donation
            for (Store.Donation d : store.completed(null, u.id())) latest.merge(d.projectId, d.doneSeq, Math::max);
            List<Store.Project> l = projects(x -> latest.containsKey(x.id()));
            l.sort(Comparator.comparingLong((Store.Project x) -> -latest.get(x.id())).thenComparing(Store.Project::id));
            return page(l, paging(r, false), u.id());
        });
        on("GET", "/api/users/{}/total-donated", (r, p) ->
                json("total_donated", Store.sum(store.completed(null, r.owner(p[0]).id()))));
        on("GET", "/api/project/{}/user/{}", (r, p) -> {
            r.owner(p[1]);
            check(store.projects.containsKey(p[0]), "Project not found");
            return store.projectJson(store.projects.get(p[0]), p[1]);
        });

        on("GET", "/api/vouchers", (r, p) -> {
            r.auth();
            return arr(store.vouchers.values());
        });
        on("POST", "/api/project/{}/voucher", (r, p) -> {
            Store.Project pr = ownedProject(r.auth(), p[0]);
            JsonElement body = r.json();
            check(body.isJsonArray() && body.getAsJsonArray().size() > 0, "At least one voucher is required");
            List<JsonObject> made = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject();
                String name = text(v, "voucher_name"), email = text(v, "voucher_email"), phone = text(v, "voucher_phone");
                check(!name.isEmpty() && !name.equals("N/A"), "Voucher name is required");
                check(email.isEmpty() || email.equals("N/A") || isEmail(email), "Invalid voucher email: " + email);
                String ts = Store.now();
                made.add(json("id", store.newId("v"), "voucher_name", name, "voucher_email", email.isEmpty() ? "N/A" : email,
                        "voucher_phone", phone.isEmpty() ? "N/A" : phone, "create_at", ts, "update_at", ts));
            }
            for (JsonObject o : made) { // all valid: add them to the global list and link them in order
                store.vouchers.put(str(o, "id"), o);
                pr.vouchers.add(str(o, "id"));
            }
            return arr(made);
        });
        on("POST", "/api/project/{}/link-voucher", (r, p) -> {
            Store.Project pr = ownedProject(r.auth(), p[0]);
            JsonArray ids = strings(r.obj(), "vouchers");
            check(ids.size() > 0, "At least one voucher is required");
            for (JsonElement id : ids) check(store.vouchers.containsKey(id.getAsString()), "Voucher not found: " + id.getAsString());
            for (JsonElement id : ids) if (!pr.vouchers.contains(id.getAsString())) pr.vouchers.add(id.getAsString());
            return null;
        });

        // Payment pages (HTML, no envelope). The pay link ends on base + "/success", the app's success address.
        on("GET", "/payments/{}", (r, p) -> {
            Store.Donation d = store.donations.get(p[0]);
            Store.Project pr = d == null ? null : store.projects.get(d.projectId);
            if (pr == null) return html(404, "Payment not found", "");
            String q = "?donation=" + d.id;
            return html(200, "Donation payment", String.format("<p>Donate <b>%.2f</b> to <b>%s</b> (%s).</p>"
                    + "<p><a id=\"pay\" href=\"%s/success%s\">Pay with PayPal (simulated)</a></p>"
                    + "<p><a id=\"cancel\" href=\"%s/cancel%s\">Cancel</a></p>", d.amount, esc(str(pr.pub, "project_name")),
                    d.status, base, q, base, q));
        });
        // No payment provider is contacted: requesting this address with a pending donation's id
        // is what completes it, stamping it with the next sequence number that orders the
        // donated-projects list. A repeat request finds it already completed and changes nothing,
        // and a cancelled donation gets 409.
        on("GET", "/success", (r, p) -> {
            Store.Donation d = store.donations.get(String.valueOf(r.query.get("donation")));
            if (d == null) return html(404, "Payment not found", "");
            if ("cancelled".equals(d.status)) return html(409, "Payment was cancelled", "");
            if ("pending".equals(d.status)) {
                d.status = "completed";
                d.doneSeq = store.nextSeq();
                d.updateAt = Store.now();
            }
            return html(200, "Payment successful", String.format("<p>Thank you: %.2f donated.</p>", d.amount));
        });
        on("GET", "/cancel", (r, p) -> {
            Store.Donation d = store.donations.get(String.valueOf(r.query.get("donation")));
            if (d == null) return html(404, "Payment not found", "");
            if ("pending".equals(d.status)) {
                d.status = "cancelled";
                d.updateAt = Store.now();
            }
            return html(200, "Payment " + d.status, "");
        });
    }

    private static Raw html(int status, String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Raw(status, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- larger handlers

    /** Reads the id token's payload WITHOUT verifying its signature: this server is not Google. */
    private Store.User googleUser(String idToken) {
        JsonObject claims;
        try {
            String[] parts = idToken.split("\\.");
            check(parts.length == 3, "Invalid Google token");
            claims = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1].replace("=", "")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("Invalid Google token");
        }
        String sub = text(claims, "sub"), email = text(claims, "email");
        check(!sub.isEmpty(), "Invalid Google token");
        for (Store.User u : store.users.values()) if (sub.equals(u.googleSub)) return u;
        Store.User u = store.userByEmail(email); // an existing account with that email gets linked
        if (u == null) {
            u = store.newUser(email, text(claims, "given_name"), text(claims, "family_name"));
            if (!text(claims, "picture").isEmpty()) u.pub.addProperty("image_profile", text(claims, "picture"));
        }
        u.googleSub = sub;
        return u;
    }

    /** Merge: only keys present in the body change. Everything is checked before anything is applied. */
    private JsonObject patchUser(Store.User u, JsonObject b) {
        String orgId = str(b, "org_id");
        if (orgId != null) {
            check(store.orgs.containsKey(orgId), "Organization not found");
            check(u.has(str(store.orgs.get(orgId), "type")), "Organization type does not match your role");
        }
        JsonArray interest = null;
        if (b.has("interest") && !b.get("interest").isJsonNull()) {
            interest = new JsonArray();
            Set<Integer> seen = new HashSet<>();
            for (JsonElement e : b.getAsJsonArray("interest")) {
                double d = e.getAsDouble();
                check(d == Math.rint(d) && d >= 1 && d <= Store.CAUSES && seen.add((int) d), "Invalid interest");
                interest.add((int) d);
            }
            check(interest.size() > 0, "Choose at least one interest");
        }
        JsonObject exp = object(b, "donating_experiences"), expOut = null;
        if (exp != null) {
            Double perYear = num(exp, "budget_per_year");
            Integer type = integer(exp, "experience_type");
            check(perYear == null || perYear >= 0, "Budget per year must not be negative");
            check(type == null || (type >= 1 && type <= 7), "Invalid experience type");
            expOut = json("budget_per_year", perYear, "experience_type", type);
        }
        Double budget = num(b, "budget");
        check(budget == null || budget >= 0, "Budget must not be negative");
        JsonObject receiver = object(b, "payment_receiver"), receiverOut = null;
        if (receiver != null) {
            JsonObject pp = object(receiver, "paypal_account");
            check(pp != null, "PayPal account is required");
            String kind = text(pp, "account_type"), account = text(pp, "account");
            check(kind.equals("EMAIL") || kind.equals("PHONE"), "Invalid PayPal account type");
            check(!account.isEmpty(), "PayPal account is required");
            check(!kind.equals("EMAIL") || isEmail(account), "Invalid PayPal email");
            receiverOut = json("paypal_account", json("account_type", kind, "account", account));
        }
        Boolean isOrg = b.has("is_organization") && !b.get("is_organization").isJsonNull()
                ? b.get("is_organization").getAsBoolean() : null;
        String image = str(b, "image_profile"), phone = str(b, "phone_number");

        if (orgId != null) u.orgId = orgId;
        JsonObject set = json("interest", interest, "donating_experiences", expOut, "budget", budget,
                "payment_receiver", receiverOut, "payment_method", receiverOut == null ? null : "paypal",
                "is_organization", isOrg, "image_profile", image, "phone_number", phone, "update_at", Store.now());
        set.entrySet().forEach(e -> u.pub.add(e.getKey(), e.getValue()));
        return store.userJson(u);
    }

    private JsonObject createProject(Store.User u, JsonObject b) {
        check(u.has("beneficiary") || u.has("partner"), "Only beneficiaries and partners can create projects");
        String name = text(b, "project_name"), howTo = text(b, "how_to_use"), story = text(b, "story");
        check(!name.isEmpty() && !howTo.isEmpty() && !story.isEmpty(), "Project name, usage and story are required");
        Double amount = num(b, "amount_request");
        check(amount != null && amount > 0, "Requested amount must be greater than 0");
        Integer field = integer(b, "project_field");
        check(field != null && field >= 1 && field <= Store.CAUSES, "Invalid project field");
        JsonObject ben = object(b, "beneficiary"), media = object(b, "project_media");
        // A partner names the beneficiary; a beneficiary's own project leaves the names empty.
        check(ben != null && (u.has("beneficiary") || !text(ben, "first_name").isEmpty() && !text(ben, "last_name").isEmpty()),
                "Beneficiary first and last name are required");
        Store.Project pr = new Store.Project();
        String ts = Store.now();
        pr.seq = store.nextSeq();
        json("id", store.newId("p"), "userId", u.id(), "project_name", name, "how_to_use", howTo, "story", story,
                "project_media", json("images", strings(media, "images"), "video", strings(media, "video")),
                "create_at", ts, "update_at", ts, "amount_request", amount,
                "beneficiary", json("first_name", text(ben, "first_name"), "last_name", text(ben, "last_name")),
                "profile_image", str(b, "profile_image"), "project_field", field, "number_phone", str(b, "number_phone"),
                "completion", json("complete_percent", 0, "proof", new JsonArray()))
                .entrySet().forEach(e -> pr.pub.add(e.getKey(), e.getValue()));
        store.projects.put(pr.id(), pr);
        return store.projectJson(pr, u.id());
    }

    /** multipart/form-data with one or more parts named "file"; each is kept in memory. */
    private JsonObject upload(Req r) {
        String ct = r.ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("(?i)^multipart/form-data;.*boundary=\"?([^\";]+)\"?").matcher(ct == null ? "" : ct);
        if (!bm.find()) throw new HttpError(400, "multipart/form-data expected");
        byte[] body = r.body, delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        JsonArray files = new JsonArray();
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0) - 2; // first delimiter has no CRLF
        if (pos < -2) throw new HttpError(400, "Malformed multipart body");
        while (true) {
            int start = pos + delim.length + 2; // past the delimiter and its CRLF
            if (start - 1 < body.length && body[start - 2] == '-' && body[start - 1] == '-') break; // closing delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0 || headEnd > next) throw new HttpError(400, "Malformed multipart body");
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher nm = Pattern.compile("(?i)content-disposition:[^\r\n]*?[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher fm = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\r\n;]+)").matcher(head);
            if (nm.find() && nm.group(1).equals("file")) {
                String original = fm.find() ? fm.group(1) : "file", sent = tm.find() ? tm.group(1).trim() : "*";
                int dot = original.lastIndexOf('.');
                String ext = dot < 0 ? "" : original.substring(dot + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
                // OkHttp sends the literal image/* or video/*, so the type comes from the extension.
                String type = TYPES.getOrDefault(ext, sent.contains("*") ? "application/octet-stream" : sent);
                String stored = Store.hex(16) + (ext.isEmpty() ? "" : "." + ext);
                Store.Upload f = new Store.Upload(type, Arrays.copyOfRange(body, headEnd + 4, next));
                // Uploaded files live only in this map, under a random hex name plus the cleaned
                // extension, and are gone when the process ends; the "name" returned for each is
                // the full download URL on this server.
                store.uploads.put(stored, f);
                files.add(json("field", "file", "container", "images", "name", base + "/api/container/images/download/" + stored,
                        "originalFilename", original, "size", f.bytes().length, "type", type));
            }
            pos = next;
        }
        check(files.size() > 0, "No file uploaded");
        return json("result", json("files", json("file", files), "fields", new JsonObject()));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
