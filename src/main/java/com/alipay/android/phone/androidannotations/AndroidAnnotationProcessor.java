package com.alipay.android.phone.androidannotations;

/**
 * AndroidAnnotation 注解处理器，处理各种注解。
 *
 */
public class AndroidAnnotationProcessor extends org.androidannotations.internal.AndroidAnnotationProcessor {
}
