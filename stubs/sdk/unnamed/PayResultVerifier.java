// Stand-in for the Alipay result checker (ResultChecker): checks the RSA (SHA1) signature of the result
// against the server's public key; anything unsigned or not matching counts as not verified (1).
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

final class PayResultVerifier {
	private String result;

	PayResultVerifier(String result) {
		this.result = result;
	}

	int verify(String verifyData) {
		try {
			int start = result.indexOf("result={") + 8;
			String content = result.substring(start, result.lastIndexOf("}"));
			int signType = content.indexOf("&sign_type=");
			int sign = content.indexOf("&sign=\"");
			if (start < 8 || signType < 0 || sign < 0)
				return 1;
			String signature = content.substring(sign + 7, content.indexOf("\"", sign + 7));
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(verifyData, Base64.DEFAULT)));
			Signature checker = Signature.getInstance("SHA1WithRSA");
			checker.initVerify(key);
			checker.update(content.substring(0, signType).getBytes("UTF-8"));
			return checker.verify(Base64.decode(signature, Base64.DEFAULT)) ? 0 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
