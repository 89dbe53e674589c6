/*
 * For each annotated field, emits one statement into the holder's view-changed block that runs
 * before views are looked up, in the form fieldName =
 * MicroServiceUtil.getMicroService(FieldType.class). validate limits this to non-private fields of
 * a declared type that extends MicroService, inside a class enhanced with view support. Those
 * limits are what let the generated subclass assign the field by its simple name.
 */
package com.alipay.android.phone.androidannotations.handler;

import com.alipay.android.phone.androidannotations.annotations.AlipayMicroService;
import com.helger.jcodemodel.AbstractJClass;
import com.helger.jcodemodel.JBlock;
import com.helger.jcodemodel.JExpr;
import com.helger.jcodemodel.JFieldRef;
import com.helger.jcodemodel.JInvocation;

import javax.lang.model.element.Element;
import javax.lang.model.type.TypeMirror;

import org.androidannotations.AndroidAnnotationsEnvironment;
import org.androidannotations.ElementValidation;
import org.androidannotations.handler.BaseAnnotationHandler;
import org.androidannotations.holder.EComponentWithViewSupportHolder;

/**
 * 无注解参数。为修饰的变量生成赋值代码，通过 MicroServiceUtil.getMicroService 获取服务实例并赋值。
 * 
 */
public class AlipayMicroServiceHandler extends BaseAnnotationHandler<EComponentWithViewSupportHolder> {

    private static final String CLASS_MICRO_SERVICE_UTIL = "com.alipay.mobile.common.androidannotations.MicroServiceUtil";

    public AlipayMicroServiceHandler(AndroidAnnotationsEnvironment environment) {
        super(AlipayMicroService.class, environment);
    }

    @Override
    public void process(Element element, EComponentWithViewSupportHolder holder) throws Exception {
        String fieldName = element.getSimpleName().toString();
        TypeMirror uiFieldTypeMirror = element.asType();
        // TypeMirror.toString gives the field's type as written in source, for example
        // com.example.FooService, which is then turned into a class reference for the .class
        // literal.
        String typeQualifiedName = uiFieldTypeMirror.toString();
        JBlock methodBody = holder.getOnViewChangedBodyBeforeFindViews();
        AbstractJClass microServiceUtilClose = getJClass(CLASS_MICRO_SERVICE_UTIL);
        AbstractJClass microServiceClass = getJClass(typeQualifiedName);
        JInvocation getMicroService = microServiceUtilClose.staticInvoke("getMicroService");
        JFieldRef microClazz = microServiceClass.staticRef("class");
        // JExpr.ref uses only the simple name, so the assignment resolves to the inherited field
        // in the generated subclass. This is why validate rejects private fields.
        methodBody.assign(JExpr.ref(fieldName), getMicroService.arg(microClazz));
    }

    @Override
    protected void validate(Element element, ElementValidation validation) {
        validatorHelper.enclosingElementHasEnhancedViewSupportAnnotation(element, validation);
        validatorHelper.isDeclaredType(element, validation);
        // The field type must be a subtype of MicroService. The generated getMicroService call is
        // always given the field's own class, so its result is assigned straight to that field.
        validatorHelper.extendsType(element, "com.alipay.mobile.framework.service.MicroService", validation);
        validatorHelper.isNotPrivate(element, validation);
    }
}
