package payload;

import cn.hutool.jwt.RegisteredPayload;

import java.util.Date;

/**
 * RegisteredPayload工具类 registered payload
 */
public final class PayloadClaims {

  /**
   * 添加 Audience (受众，指接收者)
   *
   * @param payload  RegisteredPayload
   * @param audience 受众
   * @return RegisteredPayload
   */
  public static RegisteredPayload setAudience(RegisteredPayload payload, String... audience) {
    // The varargs array is stored as the claim value; calling with no audiences passes an empty
    // array.
    return payload.setPayload("aud", audience);
  }

  /**
   * 添加 Expiration Time (过期时间)
   *
   * @param payload     RegisteredPayload
   * @param expiresTime 过期时间
   * @return RegisteredPayload
   */
  public static RegisteredPayload setExpiration(RegisteredPayload payload, Date expiresTime) {
    // exp, iat and nbf take a Date object, not a number of seconds.
    return payload.setPayload("exp", expiresTime);
  }

  /**
   * 添加 Issued At (颁发时间)
   *
   * @param payload        RegisteredPayload
   * @param issuedAtTime   颁发时间
   * @return RegisteredPayload
   */
  public static RegisteredPayload setIssuedAt(RegisteredPayload payload, Date issuedAtTime) {
    return payload.setPayload("iat", issuedAtTime);
  }

  /**
   * 添加 Issuer (颁发者)
   *
   * @param payload  RegisteredPayload
   * @param issuer 颁发者
   * @return RegisteredPayload
   */
  public static RegisteredPayload setIssuer(RegisteredPayload payload, String issuer) {
    return payload.setPayload("iss", issuer);
  }

  /**
   * 添加 JWT ID (JWT 标识)
   *
   * @param payload  RegisteredPayload
   * @param jwtId JWT 标识
   * @return RegisteredPayload
   */
  public static RegisteredPayload setJwtId(RegisteredPayload payload, String jwtId) {
    return payload.setPayload("jti", jwtId);
  }

  /**
   * 添加 Not Before (生效时间)
   *
   * @param payload      RegisteredPayload
   * @param notBeforeTime 生效时间
   * @return RegisteredPayload
   */
  public static RegisteredPayload setNotBefore(RegisteredPayload payload, Date notBeforeTime) {
    return payload.setPayload("nbf", notBeforeTime);
  }

  /**
   * 添加 Subject (JWT 所面向的用户)
   *
   * @param payload    RegisteredPayload
   * @param subject JWT 所面向的用户
   * @return RegisteredPayload
   */
  public static RegisteredPayload setSubject(RegisteredPayload payload, String subject) {
    return payload.setPayload("sub", subject);
  }
}
