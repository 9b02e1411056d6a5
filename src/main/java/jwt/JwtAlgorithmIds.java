package jwt;

import cn.hutool.jwt.signers.AlgorithmUtil;
import cn.hutool.jwt.signers.JWTSigner;

/** JWT 签名算法 Id 工具 */
public final class JwtAlgorithmIds {
    /**
     * 根据JWT签名创建者返回签名算法
     *
     * @param signer JWT签名创建者
     * @return 算法名称
     */
    public static String algorithmId(final JWTSigner signer) {
        // A null signer throws NullPointerException before AlgorithmUtil is reached.
        final String algorithm = signer.getAlgorithm();
        return AlgorithmUtil.getId(algorithm);
    }
}
