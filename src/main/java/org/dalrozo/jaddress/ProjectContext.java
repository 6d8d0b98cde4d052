package org.dalrozo.jaddress;

import java.nio.file.Path;

/**
 * Static access to the project found from the working folder.
 */
public class ProjectContext {

	static final DynamicProjectContext CONTEXT = DynamicProjectContext.fromCurrentFolder();

	public static Path getPath(SubProjects subProjects, GradleStructure gradleStructure,
			String... successorPaths) {
		return CONTEXT.getPath(subProjects, gradleStructure, successorPaths);
	}
}
