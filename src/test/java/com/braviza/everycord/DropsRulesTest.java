package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.AppContainerKt;
import unnamed.DropsCreator;

/** The rules a creator's drops rest on: the creator checks, and the codes read from an uploaded file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DropsRulesTest extends StandInScreenTest {
    /**
     * Under 18, restricted, or out of the drops beta: "dropsCreator" says why, and the stand-in
     * refuses to make a drop.
     */
    @Test
    public void theCreatorChecksSayWhyAnAccountMayNotRunDrops() throws Exception {
        String[][] cases = {
                {"ana@example.com", "{\"ageRange\": \"16_17\"}", "Drops are for creators 18 or older. Confirm your age in Sparks setup or when you start earning a drop."},
                {"ben@example.com", "{\"restricted\": true}", "Your account is restricted, so you can't run drops right now."},
                {"cy@example.com", "{\"beta\": false}", "Drops are open to a small group of creators for now."},
        };
        for (String[] check : cases) {
            String token = SupportConversationTest.signIn(backend, check[0]);
            JSONObject flags = new JSONObject(check[1]);
            if (flags.has("ageRange")) {
                backend.call("PATCH", "/v1/me", token, flags);
            } else {
                backend.call("POST", "/stub/drops/creator", null, flags.put("email", check[0]));
            }
            AppScreen screen = open("dropsCreator");
            screen.waitForText(check[2]);
            finish();
            controller = null;
            try {
                backend.call("POST", "/v1/drops", token, new JSONObject().put("itemName", "Cape").put("gameName", "Skyforge")
                        .put("codeType", "publisher_item_code").put("requiredMinutes", 30));
                fail("a drop was made by " + check[0]);
            } catch (IOException refused) {
                assertTrue(refused.getMessage(), refused.getMessage().contains("403"));
            }
        }
    }

    /**
     * A CSV file's codes are each line's first column, quotes and blank lines left out; a file
     * with a line that is no code adds none.
     */
    @Test
    public void anUploadedFileAddsTheFirstColumnOfEachLine() throws Exception {
        String token = SupportConversationTest.signIn(backend, "dex@example.com");
        String dropId = backend.call("POST", "/v1/drops", token, new JSONObject().put("itemName", "Cape").put("gameName", "Skyforge")
                .put("codeType", "publisher_item_code").put("requiredMinutes", 30)).getString("id");
        ApiClient api = AppContainerKt.appContainer(RuntimeEnvironment.getApplication()).getApi();
        File file = File.createTempFile("codes", ".csv");
        Files.write(file.toPath(), "\"CAPE-0001\",first\nCAPE-0002, second\n\n  CAPE-0003\n".getBytes(StandardCharsets.UTF_8));
        String notice = GiveawayRulesTest.call(c -> DropsCreator.uploadCodesFile(api, RuntimeEnvironment.getApplication(), dropId, Uri.fromFile(file), c));
        assertEquals("3 codes added", notice);

        Files.write(file.toPath(), "CAPE-0004\nnot a code!\n".getBytes(StandardCharsets.UTF_8));
        try {
            GiveawayRulesTest.call(c -> DropsCreator.uploadCodesFile(api, RuntimeEnvironment.getApplication(), dropId, Uri.fromFile(file), c));
            fail("a file with a line that is no code was taken");
        } catch (Exception refused) {
            if (!(refused instanceof ApiException)) {
                throw refused;
            }
            assertEquals("invalid_codes", ((ApiException) refused).getCode());
        }
        assertEquals(3, backend.call("GET", "/v1/drops/" + dropId, token, null).getInt("codesTotal"));
    }
}
