package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.Base64;

import com.telbezo.cdhorcts.R;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bundle.StatusResponseHandler;
import app.config.core.RsaCipher;
import app.core.network.ApiClient;
import app.device.check.CipherUtil;
import app.net.callback.RewardRepository;
import app.net.factory.ApiFactory;
import app.viewmodel.BaseViewModel;
import common.api.Loader;
import core.net.ApiResult;
import core.net.body.RequestBodyBase;
import core.net.stream.EncodingOutputStream;
import encoding.HexEncoder;
import okhttp3.MediaType;
import okio.BufferedSink;
import standin.server.StandInServer;

/** J31: the network layer as the program sets it up, the encodings of its signatures, the upload's failure paths. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void apiFactoryGivesViewModelsARepositoryOnTheServerOfTheSettings() {
        BaseViewModel model = ApiFactory.INSTANCE.newLoader(app).create(BaseViewModel.class);
        RewardRepository repository = model.onAppExit();
        assertNotNull(repository);
        assertEquals(app.getString(R.string.server_url), ApiClient.companion.getOrCreate().url);
    }

    @Test
    public void signedParametersAndTheServerKeyEncodings() throws Exception {
        String params = "appId=1&lang=zh_CN";
        byte[] encrypted = CipherUtil.desEncrypt(params, "");
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[8], "DES"));
        assertEquals(params, new String(des.doFinal(encrypted), StandardCharsets.UTF_8));
        assertArrayEquals(encrypted, Base64.decode(CipherUtil.encodeBase64(encrypted), Base64.DEFAULT));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        assertEquals("sign|42", new String(rsa.doFinal(Base64.decode(RsaCipher.encrypt("sign|42", publicKey), Base64.DEFAULT))));
        rsa.init(Cipher.ENCRYPT_MODE, pair.getPrivate());
        String signedByServer = Base64.encodeToString(rsa.doFinal("key|7".getBytes()), Base64.NO_WRAP);
        assertEquals("key|7", RsaCipher.decrypt(signedByServer, publicKey));
        assertNull(RsaCipher.decrypt(signedByServer, "not a key"));

        assertEquals("00ff7f", HexEncoder.of(new byte[]{0, (byte) 0xff, 0x7f}).hex());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new EncodingOutputStream(out, (byte) 127).write(new byte[]{0, 127, (byte) 0x80}, 0, 3);
        assertArrayEquals(new byte[]{127, 0, (byte) 0xff}, out.toByteArray());
    }

    @Test
    public void anUploadWithoutServerOrRouteGivesItsFailureCode() throws Exception {
        StandInServer.start(app.getString(R.string.server_url));
        ApiResult<Integer> noRoute = new Loader<Integer>(app, body(), new StatusResponseHandler(), false, null,
                app.getString(R.string.server_url) + "no/such/route").execute();
        assertEquals(404, noRoute.code);
        ApiResult<Integer> noServer = new Loader<Integer>(app, body(), new StatusResponseHandler(), true, null,
                "http://127.0.0.1:9/").execute();
        assertEquals(-1, noServer.code);
        assertSame(null, noServer.value);
    }

    static RequestBodyBase body() {
        return new RequestBodyBase() {
            @Override
            public String getFileName() {
                return "batch";
            }

            @Override
            public String getSignature() {
                return "";
            }

            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public void writeTo(BufferedSink sink) {
                sink.buffer().write(Arrays.copyOf(new byte[]{1, 2, 3}, 3));
            }
        };
    }
}
