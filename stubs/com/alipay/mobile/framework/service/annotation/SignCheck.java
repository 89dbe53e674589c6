/*
 * Stand-in for the mPaaS framework's @SignCheck: marks an RPC whose request the real gateway
 * signs. The stand-in gateway does not sign requests.
 */
package com.alipay.mobile.framework.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SignCheck {
}
