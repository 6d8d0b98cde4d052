/*
 * Finds the project root by climbing from the working directory until a folder holds at least two
 * entries named src, build.gradle or pom.xml. It then builds paths below that root from a
 * sub-project offset, a Gradle folder, a package and file names. Every getPath variant starts from
 * getProjectHome and resolves segments in order. switchProject moves a path built by one context
 * onto another context's root.
 */
package org.dalrozo.jaddress;

import io.vavr.Tuple2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicProjectContext {

  static Logger logger = LoggerFactory.getLogger(DynamicProjectContext.class);

  /**
   * Root for every path built here; fromCurrentFolder stores a normalized absolute path, while the
   * constructor keeps whatever it is given.
   */
  Path projectHome;

  public DynamicProjectContext(Path projectHome) {
    this.projectHome = projectHome;
  }

  /**
   * Throws NoSuchElementException when no ancestor matches or the folder listing fails, since
   * getFolder then returns empty.
   */
  public static DynamicProjectContext fromCurrentFolder() {
    return new DynamicProjectContext(resolve());
  }

  public Path getProjectHome() {
    return projectHome;
  }

  public Path getJavaFilePath(SubProjects subProjects, GradleStructure gradleStructure,
      Class<?> clazz) {
    // With thisProject and mainJava this gives
    // <home>/./src/main/java/org/dalrozo/jaddress/DynamicProjectContext.java, because resolving
    // "." keeps the dot segment.
    return getJavaFilePath(subProjects, gradleStructure, clazz.getPackage(), clazz.getSimpleName());
  }

  public Path getJavaFilePath(SubProjects subProjects, GradleStructure gradleStructure,
      Package targetPackage, String className) {
    Path path = getPath(subProjects, gradleStructure, targetPackage);
    return path.resolve(className + ".java");
  }

  public Path getPath(SubProjects subProjects, GradleStructure gradleStructure,
      Package targetPackage) {
    Path path = getProjectHome().resolve(subProjects.relativePath)
        .resolve(gradleStructure.relativePath);
    // Package.toString() gives "package a.b.c", so the second word is the name. Each dotted part
    // becomes one folder, e.g. org.dalrozo.jaddress -> org/dalrozo/jaddress.
    for (String successor : targetPackage.toString().split(" ")[1].split("\\.")) {
      path = path.resolve(successor);
    }
    return path;
  }

  public Path getPath(SubProjects subProjects, GradleStructure gradleStructure,
      Package targetPackage, String... successorPaths) {
    // Resolves the package folders first, then the extra segments beneath them.
    Path path = getPath(subProjects, gradleStructure, targetPackage);
    return withSuccessor(path, successorPaths);
  }

  public Path getPath(SubProjects subProjects, GradleStructure gradleStructure,
      String... successorPaths) {
    Path path = getProjectHome().resolve(subProjects.relativePath)
        .resolve(gradleStructure.relativePath);
    for (String successor : successorPaths) {
      path = path.resolve(successor);
    }
    return path;
  }

  public Path getPath(SubProjects subProjects, String... successorPaths) {
    Path path = getProjectHome().resolve(subProjects.relativePath);
    return withSuccessor(path, successorPaths);
  }

  /**
   * Each string is resolved in turn, and an absolute one replaces the path built so far; no
   * strings returns the path unchanged.
   */
  public Path withSuccessor(Path path, String... successorPaths) {
    for (String successor : successorPaths) {
      path = path.resolve(successor);
    }
    return path;
  }

  public Path switchProject(Path pathThatCreateWithThisContext,
      DynamicProjectContext switchToProjectContext) {

    // startsWith compares whole name elements, so /work/application does not count as inside
    // /work/app.
    if (false == pathThatCreateWithThisContext.startsWith(projectHome)) {
      throw new IllegalArgumentException();
    }

    int nameCount = projectHome.getNameCount();

    // Drops the home's name elements: home /work/app (2 names) and path /work/app/src/main (4)
    // give src/main, rebased on the other home. A path equal to the home makes subpath throw
    // IllegalArgumentException.
    Path subpath = pathThatCreateWithThisContext.subpath(nameCount,
        pathThatCreateWithThisContext.getNameCount());
    return switchToProjectContext.getProjectHome().resolve(subpath);
  }

  public static Path getCurrentFolder() {
    return Paths.get(".").toAbsolutePath();
  }

  private static Path resolve(Tuple2<Predicate<Path>, Integer> predicateForContainsAndMatchCount) {
    Optional<Path> folder = getFolder(predicateForContainsAndMatchCount);
    // Home is the matched folder itself, normalized: starting at /work/app/. and matching there
    // yields /work/app, as does matching /work/app after climbing from /work/app/src. No match
    // throws NoSuchElementException.
    return folder.map(Path::normalize).orElseThrow();
  }

  private static Path resolve() {
    return resolve(gradleOrMaven);
  }

  final static Predicate<Path> gradleOrMavenPredicate = (path) -> {

    // Only the last name is checked, so folders and files both count.
    String targetPath = path.getFileName().toString();

    return targetPath.equals("src")
        || targetPath.equals("build.gradle")
        || targetPath.equals("pom.xml");
  };

  /**
   * Two matches are needed, so /work/app/src holding just main and test fails, while /work/app
   * holding src and build.gradle succeeds.
   */
  public static Tuple2<Predicate<Path>, Integer> gradleOrMaven =
      new Tuple2<>(gradleOrMavenPredicate, 2);

  public static Optional<Path> getFolder(
      Tuple2<Predicate<Path>, Integer> predicateForContainsAndMatchCount) {

    Predicate<Path> predicateForContains = predicateForContainsAndMatchCount._1;
    Integer matchCount = predicateForContainsAndMatchCount._2;

    Path currentFolder = getCurrentFolder();

    // Each pass climbs one parent and stops on a match, at the filesystem root, or on an I/O
    // error.
    while (true) {
      // try-with-resources closes the directory stream before climbing.
      try (Stream<Path> list = Files.list(currentFolder)) {
        long count = list.filter(predicateForContains).count();

        if (count >= matchCount) {
          return Optional.of(currentFolder);
        }

        if (currentFolder.getParent() == null) {

          return Optional.empty();
        }

      } catch (IOException e) {
        logger.error("io error", e);
        return Optional.empty();
      }

      currentFolder = currentFolder.getParent();
    }
  }
}
