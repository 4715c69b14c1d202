// Stand-in for the app's REST server, which can't be had: the in-memory state (seeded from
// seed.json at start) and the JSON views that the app's models read. Nothing is persisted. Not
// Google: Google users come from an unverified id-token payload (see StandInServer).
package standin.server;

import com.google.gson.*;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Store {
    /** Length of the app's R.array.causes: project_field and interest[] are 1..CAUSES. */
    static final int CAUSES = 8;
    static final long TTL = Long.getLong("standin.ttl", 1209600L); // seconds
    /** The one timestamp format the app parses (UTC, milliseconds, literal Z). */
    private static final DateTimeFormatter TS =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RND = new SecureRandom();

    static final class User {
        final JsonObject pub = new JsonObject(); // the UserResponse fields, less "organization"
        String googleSub, orgId;
        byte[] salt, hash; // null for Google-only accounts
        final Set<String> fcm = new LinkedHashSet<>();
        String id() { return pub.get("id").getAsString(); }
        List<String> roles() {
            List<String> r = new ArrayList<>();
            pub.getAsJsonArray("roles").forEach(e -> r.add(e.getAsString()));
            return r;
        }
        boolean has(String role) { return roles().contains(role); }
    }

    static final class Token { String id, userId, created; long createdMs; }

    static final class Project {
        final JsonObject pub = new JsonObject(); // stored fields; computed ones are added on output
        final List<String> vouchers = new ArrayList<>();
        long seq;
        String id() { return pub.get("id").getAsString(); }
        String owner() { return pub.get("userId").getAsString(); }
    }

    static final class Donation {
        String id, userId, projectId, status, createAt, updateAt; // status: pending|completed|cancelled
        double amount;
        long doneSeq;
    }

    record Upload(String type, byte[] bytes) {}

    final Map<String, JsonObject> countries = new LinkedHashMap<>(); // iso -> country
    final Map<String, JsonObject> cities = new LinkedHashMap<>();    // city_id -> city
    final Map<String, JsonObject> orgs = new LinkedHashMap<>();      // id -> org (keeps "type")
    final Map<String, JsonObject> vouchers = new LinkedHashMap<>();  // in creation order
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Project> projects = new LinkedHashMap<>();
    final Map<String, Donation> donations = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    private long seq;

    static String now() { return TS.format(Instant.now()); }
    long nextSeq() { return ++seq; }
    String newId(String prefix) { return prefix + nextSeq() + hex(3); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A JSON object from key/value pairs; null values are left out, JsonNull is kept. */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement e ? e : v instanceof String s
                    ? new JsonPrimitive(s) : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive((Number) v));
        }
        return o;
    }

    void seed(InputStream in) {
        JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        String ts = now();
        for (JsonElement e : root.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String iso = c.get("iso").getAsString();
            for (JsonElement ce : (JsonArray) c.remove("cities")) {
                JsonObject city = ce.getAsJsonObject().deepCopy();
                city.addProperty("country_code", iso);
                cities.put(city.get("city_id").getAsString(), city);
            }
            countries.put(iso, c);
        }
        for (String kind : List.of("organizations", "vouchers")) {
            for (JsonElement e : root.getAsJsonArray(kind)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("create_at", ts);
                o.addProperty("update_at", ts);
                (kind.equals("vouchers") ? vouchers : orgs).put(o.get("id").getAsString(), o);
            }
        }
    }

    // ---- users and tokens ----

    User userByEmail(String email) {
        if (email == null || email.isEmpty()) return null;
        return users.values().stream().filter(u -> email.equalsIgnoreCase(u.pub.get("email").getAsString()))
                .findFirst().orElse(null);
    }

    User newUser(String email, String first, String last) {
        User u = new User();
        String ts = now();
        u.pub.addProperty("id", newId("u"));
        u.pub.addProperty("email", email);
        u.pub.addProperty("username", email);
        u.pub.addProperty("first_name", first);
        u.pub.addProperty("last_name", last);
        u.pub.add("roles", new JsonArray());
        u.pub.addProperty("emailVerified", false);
        u.pub.addProperty("create_at", ts);
        u.pub.addProperty("update_at", ts);
        users.put(u.id(), u);
        return u;
    }

    static void setPassword(User u, String pw) {
        u.salt = new byte[16];
        RND.nextBytes(u.salt);
        u.hash = pbkdf2(pw, u.salt);
    }

    static boolean checkPassword(User u, String pw) {
        return u.hash != null && pw != null && MessageDigest.isEqual(u.hash, pbkdf2(pw, u.salt));
    }

    private static byte[] pbkdf2(String pw, byte[] salt) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(pw.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Token newToken(User u) {
        Token t = new Token();
        t.id = hex(32); // 64 characters
        t.userId = u.id();
        t.createdMs = System.currentTimeMillis();
        t.created = TS.format(Instant.ofEpochMilli(t.createdMs));
        tokens.put(t.id, t);
        return t;
    }

    /** The token if it exists and has not expired; expired ones are dropped. */
    Token validToken(String id) {
        Token t = id == null ? null : tokens.get(id);
        if (t != null && System.currentTimeMillis() >= t.createdMs + TTL * 1000) {
            tokens.remove(id);
            return null;
        }
        return t;
    }

    JsonObject userJson(User u) {
        JsonObject o = u.pub.deepCopy();
        JsonObject org = u.orgId == null ? null : orgs.get(u.orgId);
        if (org != null) o.add("organization", json("id", u.orgId, "organization_name", org.get("organization_name"),
                "donation_budget", org.get("donation_budget")));
        return o;
    }

    JsonObject loginJson(Token t, User u) {
        return json("access_token", json("id", t.id, "ttl", TTL, "created", t.created, "userId", t.userId),
                "user", userJson(u));
    }

    // ---- projects and donations ----

    /** Completed donations, optionally of one project and/or one user. */
    List<Donation> completed(String projectId, String userId) {
        return donations.values().stream().filter(d -> "completed".equals(d.status))
                .filter(d -> projectId == null || projectId.equals(d.projectId))
                .filter(d -> userId == null || userId.equals(d.userId))
                .collect(Collectors.toList());
    }

    static double sum(List<Donation> ds) { return ds.stream().mapToDouble(d -> d.amount).sum(); }

    /** Newest first (creation order desc, then id): a stable order for limit/skip paging. */
    List<Project> sortedProjects() {
        List<Project> l = new ArrayList<>(projects.values());
        l.sort(Comparator.comparingLong((Project p) -> -p.seq).thenComparing(Project::id));
        return l;
    }

    JsonObject projectJson(Project p, String viewerId) {
        JsonObject o = p.pub.deepCopy();
        User owner = users.get(p.owner());
        if (owner != null) o.add("user", json("id", owner.id(), "first_name", owner.pub.get("first_name"),
                "last_name", owner.pub.get("last_name"), "image_profile", owner.pub.get("image_profile")));
        List<Donation> done = completed(p.id(), null);
        JsonArray ds = new JsonArray();
        for (Donation d : done) ds.add(json("id", d.id, "donate_amount", d.amount, "userId", d.userId,
                "projectId", d.projectId, "create_at", d.createAt, "update_at", d.updateAt));
        o.add("donation", ds);
        o.addProperty("donated_amount", sum(done));
        o.addProperty("self_donated", viewerId == null ? 0.0 : sum(completed(p.id(), viewerId)));
        JsonArray vs = new JsonArray();
        p.vouchers.stream().filter(vouchers::containsKey).forEach(id -> vs.add(vouchers.get(id)));
        o.add("voucher", vs);
        return o;
    }
}
