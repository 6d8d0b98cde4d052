/*
 * Standard folders inside a Gradle project, each a path relative to a sub-project root that
 * DynamicProjectContext resolves.
 */
package org.dalrozo.jaddress;

public enum GradleStructure {

  main("src/main"),
    test("src/test"),
    mainJava("src/main/java"),
    testJava("src/test/java"),
    mainLua("src/main/lua"),
    testLua("src/test/lua"),
    mainResources("src/main/resources"),
    testResources("src/test/resources"),
    build("build"),
    ;

  String relativePath;

  GradleStructure(String relativePath) {
    this.relativePath = relativePath;
  }
}
