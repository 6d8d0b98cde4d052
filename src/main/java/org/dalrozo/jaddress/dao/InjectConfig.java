package org.dalrozo.jaddress.dao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Inject;
import javax.inject.Named;

import org.seasar.doma.AnnotateWith;
import org.seasar.doma.Annotation;
import org.seasar.doma.AnnotationTarget;

/**
 * Makes a DAO Impl's constructor @Inject with its Config parameter @Named("config").
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@AnnotateWith(annotations = {
		@Annotation(target = AnnotationTarget.CONSTRUCTOR, type = Inject.class),
		@Annotation(target = AnnotationTarget.CONSTRUCTOR_PARAMETER, type = Named.class, elements = "\"config\"") })
public @interface InjectConfig {
}
