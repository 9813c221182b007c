package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiServerTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(new File("stubs/apiserver/data"));
        server.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject get(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    @Test
    public void registerWithIssuedCodeThenLogin() throws Exception {
        assertEquals(1, get("/api/sms/send?mobile=13800138000&event=register").get("code").getAsInt());
        String code = server.lastCode("13800138000", "register");
        assertNotNull(code);

        String wrong = code.equals("0000") ? "1111" : "0000";
        JsonObject refused = get("/api/user/register?mobile=13800138000&password=abc123&code=" + wrong);
        assertEquals(0, refused.get("code").getAsInt());
        assertFalse(refused.get("msg").getAsString().isEmpty());

        assertEquals(1, get("/api/user/register?mobile=13800138000&password=abc123&code=" + code).get("code").getAsInt());
        JsonObject login = get("/api/user/login?account=13800138000&password=abc123");
        assertEquals(1, login.get("code").getAsInt());
        JsonObject user = login.getAsJsonObject("data").getAsJsonObject("userinfo");
        assertFalse(user.get("token").getAsString().isEmpty());
        assertEquals("13800138000", user.get("username").getAsString());
    }
}
