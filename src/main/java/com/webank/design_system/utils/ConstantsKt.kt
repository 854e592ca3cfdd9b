package com.webank.design_system.utils
