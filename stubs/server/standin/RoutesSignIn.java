package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The sign-in service of the unnamed client (signin[-sandbox].service.example): signs in an account of seed-signin.json
 * with a PKCE challenge (/auth/authorize), gives a bearer token for the code and its verifier (/auth/token), and serves
 * /user/profile only to a token it issued.
 */
final class RoutesSignIn {

    private static final Gson GSON = new Gson();

    static final class SignInState {
        List<Map<String, String>> accounts = new ArrayList<>();
        /** Unused codes: the account's email, the challenge and its method. */
        Map<String, String[]> codes = new HashMap<>();
        /** Issued access tokens: the account's email. */
        Map<String, String> tokens = new HashMap<>();

        static SignInState load() {
            try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/seed-signin.json"), StandardCharsets.UTF_8)) {
                return GSON.fromJson(r, SignInState.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        Map<String, String> account(String email) {
            for (Map<String, String> a : accounts) {
                if (a.get("email").equalsIgnoreCase(String.valueOf(email))) return a;
            }
            return null;
        }
    }

    private RoutesSignIn() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        if (!r.host.matches("signin(-sandbox)?\\.service\\.example")) return null;
        synchronized (s) {
            SignInState g = s.part(SignInState.class, SignInState::load);
            switch (path) {
                case "/auth/authorize":
                    return authorize(r, g);
                case "/auth/token":
                    return token(r, g);
                case "/user/profile":
                    return profile(r, g);
                default:
                    return null;
            }
        }
    }

    private static Standin.Reply authorize(Standin.Request r, SignInState g) {
        Map<String, String> account = g.account(r.param("email"));
        if (account == null || !account.get("password").equals(r.param("password"))) return error(401, "access_denied");
        if (r.param("code_challenge") == null) return error(400, "invalid_request");
        String code = UUID.randomUUID().toString();
        String method = r.param("code_challenge_method") == null ? "plain" : r.param("code_challenge_method");
        g.codes.put(code, new String[]{account.get("email"), r.param("code_challenge"), method});
        return Routes.json(Routes.map("code", code));
    }

    private static Standin.Reply token(Standin.Request r, SignInState g) {
        String[] code = g.codes.remove(String.valueOf(r.param("code")));
        String verifier = r.param("code_verifier");
        if (code == null || verifier == null || !code[1].equals("S256".equals(code[2]) ? s256(verifier) : verifier)) return error(400, "invalid_grant");
        String token = UUID.randomUUID().toString();
        g.tokens.put(token, code[0]);
        return Routes.json(Routes.map("access_token", token, "token_type", "bearer", "expires_in", 3600));
    }

    private static Standin.Reply profile(Standin.Request r, SignInState g) {
        String auth = String.valueOf(r.headers.get("authorization"));
        String email = auth.startsWith("Bearer ") ? g.tokens.get(auth.substring(7)) : null;
        if (email == null) return error(401, "invalid_token");
        Map<String, String> a = g.account(email);
        return Routes.json(Routes.map("user_id", a.get("user_id"), "name", a.get("name"), "email", a.get("email")));
    }

    private static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Standin.Reply error(int code, String error) {
        return new Standin.Reply(code, "application/json", GSON.toJson(Routes.map("error", error)).getBytes(StandardCharsets.UTF_8));
    }
}
